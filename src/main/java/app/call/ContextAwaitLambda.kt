/*
 * Prepares a call spec and then awaits its call, both inside the coroutine context of the spec's
 * scope, returning the awaited result.
 */
package app.call

import app.result.Either
import kotlin.coroutines.CoroutineContext
import kotlinx.coroutines.withContext

internal suspend fun <T> contextAwaitLambda(holder: CallSpec<T>): Either<T> {
    val context: CoroutineContext = holder.scope.coroutineContext

    return withContext(context) {
        holder.prepare()
        holder.call.await()
    }
}
