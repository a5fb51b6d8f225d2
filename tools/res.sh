# Runs in generate-sources: unpacks the AARs, links the resources with Debian's aapt (R for the app
# and for each library), and lays out the sources that are built (all of src/main/java less the
# files named in tools/unbuilt.txt) under target/src.
set -e
rm -rf target/aar; for f in target/aars/*.aar; do d=target/aar/$(basename $f .aar); mkdir -p $d; unzip -qo $f -d $d 'classes.jar' 'res/*' 'AndroidManifest.xml' 'R.txt' 'libs/*.jar' 2>/dev/null || true; done
find target/aar -type d -regex ".*/res/[^/]*-v3[0-9].*" -prune -exec rm -rf {} +
python3 tools/fixres.py
pk=""; S=""; for d in target/aar/*/; do [ -d $d/res ] && S="$S -S $d/res"; p=$(grep -o 'package="[^"]*"' $d/AndroidManifest.xml | cut -d'"' -f2); pk="$pk:$p"; done
rm -rf target/gen; mkdir -p target/gen
aapt package -f -m --auto-add-overlay --non-constant-id -M src/main/AndroidManifest.xml -S src/main/res $S $([ -d src/main/assets ] && echo -A src/main/assets) -I /usr/share/android-framework-res/framework-res.apk -J target/gen -F target/res.ap_ --extra-packages ${pk#:}
rm -rf target/classes; mkdir -p target/classes; for j in target/aar/*/classes.jar target/aar/*/libs/*.jar; do if [ -f $j ]; then unzip -qo $j -d target/classes -x "META-INF/*" 2>/dev/null || true; unzip -qo $j "META-INF/*.kotlin_module" -d target/classes 2>/dev/null || true; fi; done
mkdir -p target/test-classes/com/android/tools
cat > target/test-classes/com/android/tools/test_config.properties <<P
android_merged_manifest=$PWD/src/main/AndroidManifest.xml
android_resource_apk=$PWD/target/res.ap_
android_custom_package=ph.com.bellano.doctor
P
python3 tools/sources.py
