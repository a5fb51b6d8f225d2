/*
 * Adapts optional start and end lambdas to an animator listener. A null lambda makes that event a
 * no-op, and all other events are ignored.
 */
package ui.listeners

import android.animation.Animator
import android.animation.AnimatorListenerAdapter

class AnimatorCallbacks(
    val onEnd: ((Animator) -> Unit)?,
    val onStart: ((Animator) -> Unit)?
) : AnimatorListenerAdapter() {
    override fun onAnimationEnd(animation: Animator) {
        onEnd?.invoke(animation)
    }

    override fun onAnimationStart(animation: Animator) {
        onStart?.invoke(animation)
    }
}
