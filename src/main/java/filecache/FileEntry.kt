package filecache

import app.diskcache.DiskCacheEditor
import java.io.File

/**
 * One key of a [FileCache]: its committed files, the files an edit writes, and the editor now
 * writing it.
 */
class FileEntry(val key: String, directory: File, valueCount: Int) {
    val cleanFiles = Array(valueCount) { File(directory, "$key.$it") }
    val dirtyFiles = Array(valueCount) { File(directory, "$key.$it.tmp") }
    var readable = false
    var currentEditor: DiskCacheEditor? = null
}
