/*
 * Listens to a call-screen transition and acts only when it ends; the other callbacks do nothing.
 * If the small self-view card sits below its parent's bottom edge at that point, it animates the
 * drag handler's entry view to the card's current x and a y that brings the card back inside. The
 * card and the drag handler are both read through the CallControlsAnimator passed in.
 */
package ph.com.bellano.doctor.ui.communication.call

import android.view.View
import android.view.ViewGroup
import androidx.transition.Transition
import app.consultation.call.CallControlsAnimator

class ConsultationCallUITransitionHelperListener(
    private val animator: CallControlsAnimator,
) : Transition.TransitionListener {
    override fun onTransitionStart(transition: Transition) {

    }

    override fun onTransitionEnd(
        transition: Transition,
    ) {
        with(animator) {
            val selfContainer = viewBinding.smallCardView
            val parentHeight = (selfContainer.parent as View).height

            // Pull the small camera back into view when it ended up below its parent
            if (selfContainer.y > parentHeight) {
                val containerMarginBottom =
                    (selfContainer.layoutParams as? ViewGroup.MarginLayoutParams)?.bottomMargin ?: 0
                // Puts the card's top so that its bottom margin meets the parent's bottom edge.
                // For example, a parent of 1000, a card of 300 and a margin of 20 give 680.
                val startY = parentHeight - selfContainer.height - containerMarginBottom
                val startX = selfContainer.x

                with(dragHandler!!.entry as View) {
                    animate().apply {
                        translationX(startX)
                        translationY(startY.toFloat())
                        start()
                    }
                }
            }
        }
    }

    override fun onTransitionCancel(transition: Transition) {

    }

    override fun onTransitionPause(transition: Transition) {

    }

    override fun onTransitionResume(transition: Transition) {

    }
}
