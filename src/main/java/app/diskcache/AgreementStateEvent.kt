/*
 * An in-memory map and an append-only journal track the cache entries. completeEdit moves each
 * dirty file over its clean file, updates the running byte size and appends a CLEAN or REMOVE
 * line. trimToSize evicts least recently used entries that no one is editing, and rebuildJournal
 * rewrites the journal from the map.
 */
package app.diskcache

import java.io.IOException
import okio.BufferedSink
import okio.FileSystem
import okio.Path
import okio.buffer

/**
 * A journaled disk LRU cache on an okio [fileSystem]: each entry keeps [valueCount] files, edits
 * are committed through [completeEdit], and [JournalCleanupTask] trims it to [maxSize] and
 * compacts the journal.
 */
class AgreementStateEvent(
    val fileSystem: FileSystem,
    val directory: Path,
    val maxSize: Long,
    val valueCount: Int = 2,
) {
    /**
     * The map uses access order, so iteration starts at the least recently used entry, and
     * trimToSize evicts from there.
     */
    val lruEntries = LinkedHashMap<String, JournalEntry>(0, 0.75f, true)
    var size = 0L
    var redundantOpCount = 0
    /**
     * Append mode creates the journal if it is missing; rebuildJournal closes this sink and
     * replaces it.
     */
    var journalWriter: BufferedSink = fileSystem.appendingSink(directory / JOURNAL_FILE, mustExist = false).buffer()
    var initialized = true
    var closed = false
    var trimFailed = false
    var rebuildFailed = false
    var hasIoErrors = false

    @Throws(IOException::class)
    fun trimToSize() {
        while (size > maxSize) {
            // Entries being edited are skipped; if only such entries are left, trimming stops with
            // size still above maxSize.
            val entry = lruEntries.values.firstOrNull { it.currentEditor == null } ?: return
            for (i in 0 until valueCount) {
                fileSystem.delete(entry.cleanFiles[i], mustExist = false)
                // With maxSize 100, size 130 and a first entry of lengths 20 and 15, size drops to
                // 95 and the loop ends.
                size -= entry.lengths[i]
                entry.lengths[i] = 0
            }
            // This counts journal lines a rebuild would not need; rebuildJournal sets it back to
            // zero.
            redundantOpCount++
            journalWriter.writeUtf8("REMOVE ${entry.key}\n")
            lruEntries.remove(entry.key)
        }
        trimFailed = false
    }

    @Throws(IOException::class)
    fun rebuildJournal() {
        journalWriter.close()
        val tmp = directory / "$JOURNAL_FILE.tmp"
        fileSystem.write(tmp) {
            writeUtf8("libcore.io.DiskLruCache\n1\n1\n$valueCount\n\n")
            for (entry in lruEntries.values) {
                // An entry under edit is written as DIRTY without lengths, since its files are not
                // committed.
                if (entry.currentEditor != null) {
                    writeUtf8("DIRTY ${entry.key}\n")
                } else {
                    writeUtf8("CLEAN ${entry.key}${entry.lengths.joinToString("") { " $it" }}\n")
                }
            }
        }
        // The journal is written to a temp file and then moved over the old one, so a failure
        // while writing leaves the old journal in place.
        fileSystem.atomicMove(tmp, directory / JOURNAL_FILE)
        journalWriter = fileSystem.appendingSink(directory / JOURNAL_FILE).buffer()
        redundantOpCount = 0
        rebuildFailed = false
    }

    companion object {
        const val JOURNAL_FILE = "journal"

        /** Commits (or, when not [success], drops) the files [editor] wrote. */
        @JvmStatic
        @Throws(IOException::class)
        fun completeEdit(cache: AgreementStateEvent, editor: DiskCacheEditor, success: Boolean) {
            synchronized(cache) {
                val entry = editor.entry as JournalEntry
                // Only the entry's current editor may complete it; anyone else makes check throw
                // IllegalStateException.
                check(entry.currentEditor == editor)
                for (i in 0 until cache.valueCount) {
                    val dirty = entry.dirtyFiles[i]
                    // On failure, or when this edit wrote nothing at an index, the dirty file is
                    // deleted and the old length is kept.
                    if (success && cache.fileSystem.exists(dirty)) {
                        val clean = entry.cleanFiles[i]
                        cache.fileSystem.atomicMove(dirty, clean)
                        val newLength = cache.fileSystem.metadata(clean).size ?: 0L
                        // Only the difference is added: a file going from 40 to 25 bytes lowers
                        // size by 15.
                        cache.size += newLength - entry.lengths[i]
                        entry.lengths[i] = newLength
                    } else {
                        cache.fileSystem.delete(dirty, mustExist = false)
                    }
                }
                entry.currentEditor = null
                cache.redundantOpCount++
                if (entry.readable || (success && entry.cleanFiles.all { cache.fileSystem.exists(it) })) {
                    entry.readable = true
                    cache.journalWriter.writeUtf8("CLEAN ${entry.key}${entry.lengths.joinToString("") { " $it" }}\n")
                } else {
                    cache.lruEntries.remove(entry.key)
                    cache.journalWriter.writeUtf8("REMOVE ${entry.key}\n")
                }
                cache.journalWriter.flush()
                if (cache.size > cache.maxSize) {
                    cache.trimToSize()
                }
            }
        }
    }
}
