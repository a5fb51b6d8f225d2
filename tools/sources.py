# Lays out the built sources under target/src: every file of src/main/java except those named in
# tools/unbuilt.txt (lines starting with '#' are comments), and prints how many are built.
import os, shutil
root = 'src/main/java'
out = 'target/src'
unbuilt = set()
for line in open('tools/unbuilt.txt', encoding='utf-8'):
    line = line.strip()
    if line and not line.startswith('#'):
        unbuilt.add(line)
shutil.rmtree(out, ignore_errors=True)
built = total = 0
for d, _, files in os.walk(root):
    for f in files:
        rel = os.path.relpath(os.path.join(d, f), root)
        total += 1
        if rel in unbuilt:
            continue
        built += 1
        dst = os.path.join(out, rel)
        os.makedirs(os.path.dirname(dst), exist_ok=True)
        os.link(os.path.join(root, rel), dst)
print(f'sources: {built} of {total} files of src/main/java built, {total - built} still out (tools/unbuilt.txt)')
