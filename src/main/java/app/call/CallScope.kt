package app.call

import kotlinx.coroutines.CoroutineScope

/**
 * A call run as a coroutine in its own [scope].
 */
abstract class CallScope(val scope: CoroutineScope) {
    abstract suspend fun callCoroutine(): Any?
}
