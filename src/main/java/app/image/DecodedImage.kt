package app.image

import android.graphics.drawable.Drawable

/**
 * A decoded image, and whether it was decoded below its source resolution.
 */
class DecodedImage(val drawable: Drawable, val isSampled: Boolean)
