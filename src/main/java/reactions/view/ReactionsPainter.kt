/*
 * Holds the paints and geometry for reaction bubbles: theirs and mine fills, a border stroke for
 * mine, a border-based radius and a horizontal offset. Set offset, isMine and isFirst before
 * reading radius or computeOffset, as both depend on them.
 */
package reactions.view

import android.graphics.Paint
import chat.ui.reactions.ReactionsViewStyle
import dimension.ContextUtils
import providers.MessageSupplier

class ReactionsPainter(
    val viewReactionsViewStyle: ReactionsViewStyle
) {

    val fillPaint = Paint(Paint.ANTI_ALIAS_FLAG).apply {
        color = viewReactionsViewStyle.bubbleColorTheirs
        style = Paint.Style.FILL
    }

    val tintPaint = Paint(Paint.ANTI_ALIAS_FLAG).apply {
        color = viewReactionsViewStyle.bubbleColorMine
        style = Paint.Style.FILL
    }

    val strokePaint = Paint(Paint.ANTI_ALIAS_FLAG).apply {
        color = viewReactionsViewStyle.bubbleBorderColorMine
        strokeWidth = viewReactionsViewStyle.bubbleBorderWidthMine
        style = Paint.Style.STROKE
    }

    val lazyDrawable by lazy(MessageSupplier(this, 24))

    var offset = 0

    var isMine = false

    var isFirst = false

     /**
      * Half the relevant border width; for theirs it is 0 if the border colour or width is null.
      * Example: width 4f gives 2f.
      */
     val radius: Float
        get() {
            return if (isMine.not()) {
                if (viewReactionsViewStyle.bubbleBorderColorTheirs == null) {
                    return 0f
                }
                (viewReactionsViewStyle.bubbleBorderWidthTheirs ?: return 0.toFloat()) / 2
            } else {
                viewReactionsViewStyle.bubbleBorderWidthMine / 2
            }
        }

    /**
     * Example, mine and first, offset 100, xOffset 10: 10 + 50 = 60; with inverse, 100 - 60 = 40.
     */
    fun computeOffset(xOffset: Float, inverse: Boolean) : Float {
        val computed = if (isMine) {
            if (isFirst) {
                // offset / 2 divides as Int before adding, so an offset of 101 contributes 50.
                xOffset + (offset / 2)
            } else {
                xOffset + offset - ICON_SIZE
            }
        } else {
            if (isFirst) {
                offset / 2 - xOffset
            } else {
                ICON_SIZE - xOffset
            }
        }

        // Mirror the position against the full offset when inverse is set.
        return if (inverse) {
            offset - computed
        } else {
            computed
        }

    }

    internal companion object {
        val ICON_SIZE = ContextUtils.dpToPx(32)
    }
}
