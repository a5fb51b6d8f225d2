package app.consultation.call

import android.animation.Animator
import android.view.View
import ph.com.bellano.doctor.ui.main.calendar.CalendarFragment

/**
 * Mode 0: runs the callback held in [target] (if provided) when an animation ends or is cancelled.
 * Any other mode: [target] is a [CalendarFragment] whose calendar is swapped for its loading text
 * when the animation starts.
 */
class AnimatorCallbackListener(
    val target: Any?,
    val mode: Int
) : Animator.AnimatorListener {
    override fun onAnimationStart(animation: Animator) {
        when (mode) {
            0 -> {}
            else -> {
                // Throws ClassCastException unless target is a CalendarFragment. The binding!!
                // calls throw if the fragment's view binding is null.
                val fragment = target as CalendarFragment
                fragment.binding!!.calendarView.visibility = View.INVISIBLE
                fragment.binding!!.calendarLoadingTextView.visibility = View.VISIBLE
            }
        }
    }

    override fun onAnimationEnd(animation: Animator) {
        when (mode) {
            // A null target is allowed. The safe call then skips it, so nothing runs.
            0 -> (target as Function0<*>?)?.invoke()
            else -> {}
        }
    }

    override fun onAnimationCancel(animation: Animator) {
        when (mode) {
            // A cancelled animation is then ended, so onAnimationEnd runs the callback either way.
            0 -> {}
            else -> {}
        }
    }

    override fun onAnimationRepeat(animation: Animator) {}
}
