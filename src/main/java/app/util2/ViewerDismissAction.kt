/*
 * Runs dismissal steps on an ImageViewerView, picked by variant. Variants 0 to 2 go through
 * invokeAction and return Unit, and any other variant returns the result of ImageViewerView.a.
 */
package app.util2

import android.view.View
import io.getstream.photoview.dialog.viewer.view.ImageViewerView

class ViewerDismissAction(
    val viewerView: ImageViewerView,
    val variant: Int
) : () -> Any? {

    override fun invoke(): Any? {
        return when (variant) {
            0 -> {
                invokeAction()
                Unit
            }
            1 -> {
                invokeAction()
                Unit
            }
            2 -> {
                invokeAction()
                Unit
            }
            else -> ImageViewerView.a(viewerView)
        }
    }

    /**
     * Reached only for variants 0 to 2, so the else branch here, which calls c(), in practice
     * handles variant 2.
     */
    fun invokeAction() {
        when (variant) {
            0 -> {
                // Nothing happens when no onDismiss callback is set.
                viewerView.onDismiss?.invoke()
            }
            1 -> {
                viewerView.h.alpha = 1.0F
                viewerView.s.visibility = View.GONE
                viewerView.w.visibility = View.VISIBLE
            }
            else -> viewerView.c()
        }
    }
}
