/*
 * Hands a result to the callback on the main dispatcher first, then passes that same result to the
 * call's consumer lambda.
 */
package app.call

import app.coroutines.DispatcherProvider
import app.result.Either
import kotlinx.coroutines.withContext

internal suspend fun resultHandlerLambda(call: WrappedCall, result: Either<Any?>, callback: Callback<Any?>) {
    withContext(DispatcherProvider.mainDispatcher) { callback.onResult(result) }
    call.lambda!!(result)
}
