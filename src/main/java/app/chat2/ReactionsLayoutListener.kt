/*
 * Shifts c's f whenever the observed view lays out again, measuring from c's left edge plus
 * offset, then calls requestLayout on c.
 */
package app.chat2

import android.content.Context
import android.view.View

import io.getstream.chat.android.ui.feature.messages.list.options.message.MessageOptionsDialogFragment

import app.view.ViewUtils

class ReactionsLayoutListener(
    val fragment: MessageOptionsDialogFragment,
    val offset: Int,
    val context: Context
) : View.OnLayoutChangeListener {

    override fun onLayoutChange(
        view: View,
        left: Int,
        top: Int,
        right: Int,
        bottom: Int,
        oldLeft: Int,
        oldTop: Int,
        oldRight: Int,
        oldBottom: Int,
    ) {
        // Because a is asserted non-null, a layout change that arrives before a is set throws.
        with(fragment.a!!) {
            // With right 300, offset 16 and c.left 40, start is 276; with left 100, end is 76.
            val start = right + offset - c.left
            val end = left + offset - c.left
            val isRtl = ViewUtils.isRtl(context)

            // Anchor to the right edge when the style flag matches the layout direction, else to the left edge.
            c.f = when {
                fragment.o().c && isRtl -> start
                !fragment.o().c && !isRtl -> start
                else -> end
            }

            c.requestLayout()
        }
    }
}
