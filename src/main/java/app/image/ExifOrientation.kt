package app.image

/**
 * How an image's EXIF data says it is to be turned: mirrored, and rotated clockwise by
 * [rotationDegrees].
 */
class ExifOrientation(val isFlipped: Boolean, val rotationDegrees: Int) {
    companion object {
        val DEFAULT = ExifOrientation(false, 0)
    }
}
