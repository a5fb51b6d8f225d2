/*
 * Prepares a call spec, then enqueues its call on success or reports the preparation failure to
 * the callback on the main dispatcher.
 */
package app.call

import app.coroutines.DispatcherProvider
import app.result.Either
import app.result.Failure
import app.result.Success
import kotlinx.coroutines.withContext

internal suspend fun <T> enqueueResultLambda(holder: CallSpec<T>, callback: Callback<T>) {
    val result: Either<Unit> = holder.prepare()

    if (result is Success<*>) {
        holder.call.enqueue(ResultCallbackLambda(holder, callback))
    }

    if (result is Failure) {
        // Rebuilt around the same error so it types as Either<T> for the callback.
        val failure: Either<T> = Failure(result.error)
        withContext(DispatcherProvider.mainDispatcher) {
            callback.onResult(failure)
        }
    }
}
