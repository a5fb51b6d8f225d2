package app.image

/**
 * The MIME types whose files can carry an EXIF orientation.
 */
object ExifMimeTypes {
    val types: Set<String> = setOf("image/jpeg", "image/webp", "image/heic", "image/heif")
}
