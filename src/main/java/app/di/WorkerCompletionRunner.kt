/*
 * Runs the worker's doWork and hands its result to the completer, completing the future it backs.
 */
package app.di

import androidx.concurrent.futures.CallbackToFutureAdapter
import androidx.work.ListenableWorker
import ph.com.bellano.doctor.common.base.BaseCoroutineWorker

suspend fun WorkerCompletionRunner(
    completer: CallbackToFutureAdapter.Completer<ListenableWorker.Result>,
    it: BaseCoroutineWorker,
) {
    completer.set(it.doWork())
}
