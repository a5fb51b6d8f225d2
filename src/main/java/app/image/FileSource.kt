package app.image

import okio.BufferedSource

/**
 * An image's bytes to decode, with what is known of where they came from (an [ExifSizeSource] for
 * a resource decoded at its own density, else null).
 */
class FileSource(private val source: BufferedSource, private val metadata: Any? = null) {

    fun bufferedSource(): BufferedSource = source

    fun sizeSource(): Any? = metadata
}
