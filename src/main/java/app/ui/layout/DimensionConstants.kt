package app.ui.layout

import app.chat.images.ImageRequests

/**
 * The dimension values a [Size] is built from when no size is requested.
 */
object DimensionConstants {
    @JvmField
    val UNSPECIFIED_REQUEST: ImageRequests = ImageRequests
}
