package ph.com.bellano.doctor.common.base

import android.content.Context
import androidx.concurrent.futures.CallbackToFutureAdapter
import androidx.concurrent.futures.await
import androidx.work.Data
import androidx.work.ForegroundInfo
import androidx.work.ListenableWorker
import androidx.work.WorkerParameters
import com.google.common.util.concurrent.ListenableFuture
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.Job
import kotlinx.coroutines.launch

/**
 * A worker whose work is a suspend function run in its own scope. Cancelling the future or
 * stopping the worker cancels [job], and with it every coroutine launched in [workerScope].
 */
abstract class BaseCoroutineWorker(
    context: Context,
    parameters: WorkerParameters
) : ListenableWorker(context, parameters) {

    val job = Job()

    val workerScope = CoroutineScope(Dispatchers.Default + job)

    abstract suspend fun doWork(): Result

    suspend fun completeWork(completer: CallbackToFutureAdapter.Completer<Result>) {
        // If doWork throws, set is skipped and the exception reaches the caller.
        completer.set(doWork())
    }

    override fun startWork(): ListenableFuture<Result> =
        CallbackToFutureAdapter.getFuture { completer ->
            // The cancellation listener is added before the work starts, so a cancel during
            // completeWork still reaches it.
            completer.addCancellationListener({ job.cancel() }, { it.run() })
            workerScope.launch {
                try {
                    completeWork(completer)
                } catch (e: Exception) {
                    completer.setException(e)
                }
            }
        }

    override fun onStopped() {
        job.cancel()
        onStopCleanup()
    }

    /**
     * Called when the work is stopped before it finishes, for subclasses to release what they hold.
     */
    open fun onStopCleanup() {}

    suspend fun setForeground(foregroundInfo: ForegroundInfo) {
        setForegroundAsync(foregroundInfo).await()
    }

    suspend fun setProgress(data: Data) {
        setProgressAsync(data).await()
    }
}
