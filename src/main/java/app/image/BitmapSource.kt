package app.image

/**
 * Decodes one image.
 */
interface BitmapSource {
    suspend fun load(): DecodedImage
}
