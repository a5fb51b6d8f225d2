package app.image

import android.graphics.Paint

/**
 * The paint a rotated or flipped bitmap is drawn with: filtered, so it is smoothed.
 */
object PaintDefaults {
    val paint = Paint(Paint.FILTER_BITMAP_FLAG)
}
