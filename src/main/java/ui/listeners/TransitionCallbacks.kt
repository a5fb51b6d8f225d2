/*
 * Adapts five optional lambdas to a transition listener, forwarding each event to its matching
 * lambda and doing nothing where that lambda is null.
 */
package ui.listeners

import android.transition.Transition

/**
 * The constructor order is end, resume, pause, cancel, start, which differs from the callback
 * order, so positional callers must follow it.
 */
class TransitionCallbacks(
    val onEnd: ((Transition) -> Unit)?,
    val onResume: ((Transition) -> Unit)?,
    val onPause: ((Transition) -> Unit)?,
    val onCancel: ((Transition) -> Unit)?,
    val onStart: ((Transition) -> Unit)?
) : Transition.TransitionListener {

    override fun onTransitionStart(transition: Transition) {
        onStart?.invoke(transition)
    }

    override fun onTransitionEnd(transition: Transition) {
        onEnd?.invoke(transition)
    }

    override fun onTransitionCancel(transition: Transition) {
        onCancel?.invoke(transition)
    }

    override fun onTransitionPause(transition: Transition) {
        onPause?.invoke(transition)
    }

    override fun onTransitionResume(transition: Transition) {
        onResume?.invoke(transition)
    }

}
