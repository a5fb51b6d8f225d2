package app.imageloader

import android.os.Looper
import android.view.View
import androidx.lifecycle.LifecycleObserver
import coil.request.ViewTargetRequestDelegate
import kotlinx.coroutines.Deferred
import kotlinx.coroutines.Job
import loader.ImageLoaderImpl

/**
 * Holds the request bound to one view. When the view is attached again, the delegate's initial
 * request is enqueued again.
 */
internal class ViewTargetTracker(val view: View) : View.OnAttachStateChangeListener {
    var activeRequest: AppointmentRepository? = null
    var job: Job? = null
    var delegate: ViewTargetRequestDelegate? = null

    /** An internal flag to indicate if a restart is in progress. */
    var isRestart: Boolean = false

    /** Attempt to reuse [activeRequest] if a restart is in progress. */
    @Synchronized
    fun track(deferred: Deferred<*>): AppointmentRepository {
        // Re-use the last request if it is restarting on the main thread.
        val activeRequest = activeRequest
        // Reuse happens only on the main thread while isRestart is set. The flag is cleared here,
        // so the next call creates a new request.
        if (activeRequest != null
            && Looper.myLooper() == Looper.getMainLooper()
            && isRestart
        ) {
            // Clear the isRestart flag.
            isRestart = false
            // The caller gets back the same instance, now holding the new deferred.
            activeRequest.deferred = deferred
            return activeRequest
        } else {
            // Cancel the last request.
            job?.cancel()
            job = null
        }

        // Create a new one.
        val newActiveRequest = AppointmentRepository(view, deferred)
        this.activeRequest = newActiveRequest
        return newActiveRequest
    }

    override fun onViewAttachedToWindow(v: View) {
        val delegate = delegate ?: return
        // Set before enqueue, so a track call on the main thread reuses activeRequest.
        isRestart = true
        (delegate.imageLoader as ImageLoaderImpl).enqueue(delegate.initialRequest)
    }

    /**
     * Same cancel and unregister steps as DisposeLambda.dispose, but delegate is kept so a later
     * attach can restart it.
     */
    override fun onViewDetachedFromWindow(v: View) {
        val delegate = delegate
        if (delegate != null) {
            delegate.job.cancel()
            val target = delegate.target
            val lifecycle = delegate.lifecycle
            if (target is LifecycleObserver) lifecycle.removeObserver(target)
            lifecycle.removeObserver(delegate)
        }
    }
}
