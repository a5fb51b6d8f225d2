/*
 * Handles pinch-scale gestures for one of two views chosen by `kind`. Kind 0 updates fields of a
 * PinchZoomRecyclerView directly and redraws it. Any other kind passes the gesture's scale factor
 * to a GestureCropImageView. The view is cast on every scale event, so `target` must match the
 * kind.
 */
package pdf

import android.view.ScaleGestureDetector
import android.view.View
import com.rajat.pdfviewer.PinchZoomRecyclerView
import com.yalantis.ucrop.view.GestureCropImageView
import kotlin.math.max
import kotlin.math.min

class ZoomScaleListener : ScaleGestureDetector.SimpleOnScaleGestureListener {

    val kind: Int
    val target: View

    constructor(kind: Int, target: View) : super() {
        this.kind = kind
        this.target = target
    }

    /**
     * Fixes the kind at 1, so the crop-image branch is taken.
     */
    constructor(view: GestureCropImageView) : this(1, view)

    companion object {
        private const val BASE = 0
    }

    override fun onScale(detector: ScaleGestureDetector): Boolean {
        when (kind) {
            BASE -> {
                val scaleFactor = detector.scaleFactor
                val view = target as PinchZoomRecyclerView

                view.c *= scaleFactor
                // `c` is multiplied by this event's factor and then clamped to 1..3. For example,
                // c = 2 with factor 1.6 gives 3.2, which is stored as 3 and also skips the focus
                // step below.
                view.c = max(1f, min(view.c, 3.0f))

                // Keep the gesture's focus point in place while zooming.
                if (view.c < 3.0f) {
                    val focusX = detector.focusX
                    val focusY = detector.focusY

                    val oldFocusX = focusX - view.h
                    val oldFocusY = focusY - view.i

                    // `h` and `i` move by (factor − 1) times the focus offset. With focusX 300, h
                    // 100 and factor 1.5, the offset of 200 grows to 300, so h drops by 100 to 0.
                    val newFocusX = scaleFactor * oldFocusX
                    val newFocusY = scaleFactor * oldFocusY

                    val dx = newFocusX - oldFocusX
                    val dy = newFocusY - oldFocusY

                    view.h -= dx
                    view.i -= dy
                }

                // `d` and `e` are recomputed after every event from `s`, `t` and the clamped `c`.
                // With s = 1000 and c = 2, d becomes −1000.
                view.d = view.s - view.s * view.c
                view.e = view.t - view.t * view.c

                view.invalidate()
                return true
            }
            else -> {
                val scaleFactor = detector.scaleFactor
                val view = target as GestureCropImageView
                view.i(scaleFactor, view.S, view.T)
                return true
            }
        }
    }
}
