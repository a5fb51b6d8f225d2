/*
 * Serves as several ImageViewerView callbacks in one class, chosen by variant: a page-change
 * handler (0), alpha fades driven by a duration (1 and 2), touch handlers (3 and 4), and a setter
 * that stores a Callback2 in J (any other variant). The generic invoke casts its argument to
 * whatever the variant expects, so passing the wrong type throws ClassCastException.
 */
package app.util2

import android.view.MotionEvent
import android.view.View
import common.ContextUtils
import io.getstream.photoview.dialog.viewer.view.ImageViewerView
import viewer.Callback2

class ViewerCallbacks(val viewerView: ImageViewerView, val variant: Int) : (Any?) -> Any? {

    // Variant 1 fades the background and overlay out, the others fade them in.
    fun invoke(duration: Long) {
        // The fade-out starts from the current alpha, but the fade-in below always restarts at 0,
        // so a view that is partly visible jumps to 0 first.
        when (variant) {
            1 -> {
                val background = viewerView.h
                ContextUtils.animateAlpha(background, background.alpha, 0.0F, duration)
                val overlay = viewerView.overlayView
                if (overlay != null) {
                    ContextUtils.animateAlpha(overlay, viewerView.overlayView?.alpha, 0.0F, duration)
                }
            }

            else -> {
                ContextUtils.animateAlpha(viewerView.h, 0.0F, 1.0F, duration)
                val overlay = viewerView.overlayView
                if (overlay != null) {
                    ContextUtils.animateAlpha(overlay, 0.0F, 1.0F, duration)
                }
            }
        }
    }

    override fun invoke(p1: Any?): Any? {
        val result: Any
        when (variant) {
            0 -> {
                // p1 is the new page position; it goes to onPageChange unchanged after the
                // visibility of v is updated.
                val position = (p1 as Number).toInt()
                val view = viewerView.v
                if (view != null) {
                    // v becomes INVISIBLE when currentPosition equals N and VISIBLE otherwise;
                    // nothing changes while v is null.
                    if (viewerView.currentPosition == viewerView.N) {
                        view.visibility = View.INVISIBLE
                    } else {
                        view.visibility = View.VISIBLE
                    }
                }
                viewerView.onPageChange?.invoke(position)
                result = Unit
            }

            1 -> {
                // Variants 1 and 2 read p1 as the duration passed to the alpha animation.
                invoke((p1 as Number).toLong())
                result = Unit
            }

            2 -> {
                invoke((p1 as Number).toLong())
                result = Unit
            }

            3 -> result = handleTouch(p1 as MotionEvent)
            4 -> result = handleTouch(p1 as MotionEvent)
            else -> {
                viewerView.J = p1 as Callback2
                result = Unit
            }
        }

        return result
    }

    /**
     * Returns false in every variant and for every event.
     */
    fun handleTouch(event: MotionEvent): Boolean {
        when (variant) {
            3 -> {
                if (viewerView.w.a) {
                    ImageViewerView.b(viewerView, event, viewerView.I)
                }
                return false
            }

            else -> {
                // The other variants store the negation of e() in D.
                viewerView.D = !viewerView.e()
                return false
            }
        }
    }
}
