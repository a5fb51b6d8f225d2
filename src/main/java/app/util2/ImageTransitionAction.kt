/*
 * Runs the end-of-transition step for an ImageTransitionHolder, picked by variant. Variant 0 shows
 * the source image again and posts onEnd to the target image's queue. The other variants run onEnd
 * at once, but only when the holder is not expanded.
 */
package app.util2

import android.view.View
import tasks.FunctionRunnable

class ImageTransitionAction(
    val holder: ImageTransitionHolder,
    val onEnd: () -> Any?,
    val variant: Int
) : () -> Unit {

    fun invokeAction() {
        when (variant) {
            0 -> {
                holder.sourceImage?.visibility = View.VISIBLE
                holder.targetImage.post(FunctionRunnable(onEnd, 6))
                // animating is cleared right away, before the posted onEnd runs.
                holder.animating = false
            }
            else -> {
                if (!holder.expanded) {
                    holder.animating = false
                    onEnd()
                }
            }
        }
    }

    override fun invoke() {
        invokeAction()
    }
}
