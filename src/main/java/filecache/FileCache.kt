/*
 * Finishes an edit of one disk cache entry while holding the cache's monitor. On success each
 * written dirty file replaces its clean file. On failure the dirty files are deleted. The entry
 * then becomes readable and is put in the map, or it is removed if it was never readable.
 */
package filecache

import app.diskcache.DiskCacheEditor
import java.io.File
import java.io.IOException

/**
 * A disk cache of entries with [valueCount] files each in [directory]; an edit's files are
 * committed or dropped through [completeEdit].
 */
class FileCache(val directory: File, val valueCount: Int) {
    /**
     * The true third argument makes the map access-ordered: iteration runs from least to most
     * recently used, and each get or put moves a key to the end.
     */
    val entries = LinkedHashMap<String, FileEntry>(0, 0.75f, true)

    companion object {
        @JvmStatic
        @Throws(IOException::class)
        fun completeEdit(cache: FileCache, editor: DiskCacheEditor, success: Boolean) {
            synchronized(cache) {
                val entry = editor.entry as FileEntry
                // Only the entry's current editor may finish it; any other editor fails with
                // IllegalStateException.
                check(entry.currentEditor == editor)
                // A new entry commits only when every value was written.
                if (success && !entry.readable) {
                    for (i in 0 until cache.valueCount) {
                        if (!(editor.written as BooleanArray)[i] || !entry.dirtyFiles[i].exists()) {
                            // Returning here skips every rename, so a new entry with a missing
                            // value never becomes readable.
                            editor.release()
                            return
                        }
                    }
                }
                for (i in 0 until cache.valueCount) {
                    val dirty = entry.dirtyFiles[i]
                    if (success && dirty.exists()) {
                        val clean = entry.cleanFiles[i]
                        // File.renameTo can fail on some platforms when the target exists, so the
                        // old clean file is removed first.
                        clean.delete()
                        if (!dirty.renameTo(clean)) throw IOException("rename failed: $dirty")
                    } else {
                        dirty.delete()
                    }
                }
                entry.currentEditor = null
                if (success) {
                    entry.readable = true
                    cache.entries[entry.key] = entry
                } else if (!entry.readable) {
                    cache.entries.remove(entry.key)
                }
            }
        }
    }
}
