package app.ui.layout

import coil.size.Dimension

/**
 * A width and a height, each given as a dimension.
 */
data class Size(
    val width: Dimension,
    val height: Dimension,
) {

    /**
     * Combines the same two fields the generated equals compares, so equal sizes hash alike.
     */
    override fun hashCode(): Int {
        return width.hashCode() * 31 + height.hashCode()
    }

    override fun toString() = "Size(width=$width, height=$height)"

    companion object {

        val UNSPECIFIED = Size(
            width = DimensionConstants.UNSPECIFIED_REQUEST,
            height = DimensionConstants.UNSPECIFIED_REQUEST,
        )
    }
}
