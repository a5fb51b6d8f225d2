package app.image

import okio.Buffer
import okio.ForwardingSource
import okio.Source

/**
 * Keeps the last read error in [error], so it can be rethrown where the reader (BitmapFactory)
 * only reports a failure as null.
 */
class ExceptionCatchingSource(delegate: Source) : ForwardingSource(delegate) {

    var error: Exception? = null
        private set

    override fun read(sink: Buffer, byteCount: Long): Long {
        try {
            return super.read(sink, byteCount)
        } catch (e: Exception) {
            error = e
            throw e
        }
    }
}
