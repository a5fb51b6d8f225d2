package app.diskcache

import okio.Path

/**
 * One key of an [AgreementStateEvent] cache: its committed files, the files an edit writes, their
 * lengths and the editor now writing it.
 */
class JournalEntry(val key: String, directory: Path, valueCount: Int) {
    val lengths = LongArray(valueCount)
    val cleanFiles = List(valueCount) { directory / "$key.$it" }
    val dirtyFiles = List(valueCount) { directory / "$key.$it.tmp" }
    var readable = false
    var currentEditor: DiskCacheEditor? = null
}
