/*
 * Tears down the delegate held by a ViewTargetTracker by cancelling its job and removing its
 * target and itself as lifecycle observers.
 */
package app.imageloader

import androidx.lifecycle.LifecycleObserver
import coil.request.ViewTargetRequestDelegate

internal class DisposeLambda(
    private val tracker: ViewTargetTracker,
) {

    /**
     * Dispose the current [ViewTargetRequestDelegate] and set it to null.
     */
    fun dispose() {
        val delegate = tracker?.delegate
        if (delegate != null) {
            delegate.job.cancel()
            val target = delegate.target
            val lifecycle = delegate.lifecycle
            if (target is LifecycleObserver) lifecycle.removeObserver(target)
            lifecycle.removeObserver(delegate)
        }
        // The delegate is cleared even when none existed, so the tracker's attach listener returns
        // early instead of re-enqueuing.
        tracker?.delegate = null
    }
}
