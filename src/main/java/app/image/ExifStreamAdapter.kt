package app.image

import java.io.InputStream

/**
 * Hands a stream to ExifInterface, reporting a large [available] count so it reads the stream
 * through instead of stopping where a peeked stream reports nothing buffered.
 */
class ExifStreamAdapter(private val delegate: InputStream) : InputStream() {

    override fun read() = delegate.read()

    override fun read(b: ByteArray) = delegate.read(b)

    override fun read(b: ByteArray, off: Int, len: Int) = delegate.read(b, off, len)

    override fun skip(n: Long) = delegate.skip(n)

    override fun available() = 1024 * 1024 * 1024

    override fun close() = delegate.close()
}
