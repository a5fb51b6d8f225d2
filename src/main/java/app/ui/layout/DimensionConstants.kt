package app.ui.layout

import coil.size.Dimension

/**
 * The dimension values a [Size] is built from when no size is requested.
 */
object DimensionConstants {
    @JvmField
    val UNSPECIFIED_REQUEST: Dimension = Dimension.Undefined
}
