package app.imageloader

import android.content.Context
import android.graphics.Bitmap
import android.graphics.ColorSpace
import app.ui.layout.Size

/**
 * The settings one image is decoded with: the bitmap config and color space, the target [size]
 * with its [scaleMode] (1 fill, 2 fit), whether a scale may be rounded ([snapScale]), whether the
 * pixels are premultiplied and whether RGB_565 may be used for opaque images.
 */
class RequestOptions(
    val context: Context,
    val config: Bitmap.Config? = Bitmap.Config.ARGB_8888,
    val colorSpace: ColorSpace? = null,
    val size: Size = Size.UNSPECIFIED,
    val scaleMode: Int = 2,
    val snapScale: Boolean = true,
    val premultiplied: Boolean = true,
    val preferRgb565: Boolean = false,
)
