package app.call

import java.util.concurrent.atomic.AtomicBoolean
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Deferred
import kotlinx.coroutines.SupervisorJob
import kotlinx.coroutines.async
import kotlinx.coroutines.cancelChildren
import kotlinx.coroutines.job
import kotlinx.coroutines.launch
import kotlinx.coroutines.plus
import kotlinx.coroutines.withContext
import app.coroutines.DispatcherProvider
import app.result.CallError
import app.result.Either
import app.result.Failure
import app.result.Success

/**
 * An implementation for a [Call].
 *
 * Performs the call differently based on the type of wrapping applied to another call.
 */
class WrappedCall : Call<Any?> {

    /**
     * Each constructor sets exactly one mode. A non-null result means consumer mode, a non-null
     * retrieve means mapper mode, otherwise secondCall is non-null. The when blocks below check
     * the modes in this order.
     */
    private val retrieve: ((Either<Any?>) -> Either<Any?>)?
    private val result: CoroutineScope?
    internal val lambda: (suspend (Either<Any?>) -> Any?)?
    private val anotherCall: Call<Any?>
    private val secondCall: Call<Any?>?
    private val canceled: AtomicBoolean

    /**
     * Performs the same call treating its successful response using a provided [consumer].
     *
     * @param originalCall The call to which the [consumer] will be applied.
     * @param scope A [CoroutineScope] to run the provided [consumer].
     * @param consumer A lambda that handles the provided response on [suspend] terms.
     */
    constructor(originalCall: Call<Any?>, scope: CoroutineScope, consumer: suspend (Either<Any?>) -> Any?) {

        anotherCall = originalCall
        // As a child of the scope's job, this supervisor is cancelled with the scope. A failing
        // consumer coroutine does not cancel its siblings or the scope.
        result = scope + SupervisorJob(parent = scope.coroutineContext.job)
        canceled = AtomicBoolean(false)
        lambda = consumer

        retrieve = null
        secondCall = null
    }

    /**
     * Performs the call and applies the provided [mapper] to its result.
     *
     * @param call The call to be performed.
     * @param mapper The operation applied to the result.
     */
    constructor(call: Call<Any?>, mapper: (Either<Any?>) -> Either<Any?>) {
        anotherCall = call
        this.retrieve = mapper
        canceled = AtomicBoolean(false)

        result = null
        lambda = null
        secondCall = null
    }

    /**
     * Performs two calls simultaneously.
     *
     * @param callA The first call to be performed.
     * @param callB The second call to be performed.
     */
    constructor(callA: Call<Any?>, callB: Call<Any?>) {
        anotherCall = callA
        result = null
        lambda = null
        canceled = AtomicBoolean(false)
        retrieve = null
        secondCall = callB
    }

    companion object {

        /**
         * Combines the results of two successful [Either]s.
         *
         * @param A The type of the first result.
         * @param B The type of the second result.
         * @param first The first [Either] containing a result of type [A].
         * @param second The second [Either] containing a result of type [B].
         * @return A [Success] with a [kotlin.Pair] of both results, or a [Failure] if either of them failed.
         */
        fun <A, B> combine(first: Either<*>, second: Either<*>) =
            when {
                // The failure message is generic, so the errors of the original results are
                // dropped.
                first is Success<*> && second is Success<*> -> Success(first.value to second.value)
                else -> Failure(CallError("Cannot combine results because one of them failed."))
            }
    }

    override fun enqueue(callback: Callback<Any?>) {
        when {
            result != null -> {
                result.launch {
                    anotherCall.enqueue(object : Callback<Any?> {
                        override fun onResult(response: Either<Any?>) {
                            // Each response is handled in a new coroutine of this scope, so
                            // cancel() can stop handlers still pending.
                            result.launch { resultHandlerLambda(this@WrappedCall, response, callback) }
                        }
                    })
                }
            }

            retrieve != null -> {
                anotherCall.enqueue(object : Callback<Any?> {
                    override fun onResult(response: Either<Any?>) {
                        callback.onResult(retrieve(response))
                    }
                })
            }

            else -> {
                anotherCall.enqueue(object : Callback<Any?> {
                    override fun onResult(response: Either<Any?>) {
                        // In enqueue the calls run one after the other. The second starts only
                        // once the first responds, even if the first failed.
                        secondCall!!.enqueue(object : Callback<Any?> {
                            override fun onResult(otherResponse: Either<Any?>) {
                                callback.onResult(combine<Any?, Any?>(response, otherResponse))
                            }
                        })
                    }
                })
            }
        }
    }

    override suspend fun await(): Either<Any?> {

        when {
            result != null -> {
                // The consumer runs before returning, and its return value is ignored. The caller
                // gets the original response.
                return safeAwait {
                    val response = anotherCall.await()
                    lambda!!(response)
                    response
                }
            }

            retrieve != null -> {
                return withContext(DispatcherProvider.ioDispatcher) { retrieve(anotherCall.await()) }
            }

            else -> return withContext(DispatcherProvider.ioDispatcher) {
                // Both calls start at once on the IO dispatcher.
                val resultAsync: Deferred<Either<Any?>> = async { anotherCall.await() }
                val deferred: Deferred<Either<Any?>> = async { secondCall!!.await() }
                val resultA: Either<Any?> = resultAsync.await()

                // The canceled flag is checked after each result, so a cancel wins even over a
                // success that has already arrived.
                if (canceled.get()) {
                    return@withContext Failure(CallError("The call was canceled before complete its execution."))
                }
                if (resultA is Failure) {
                    // If the first call fails, the second is cancelled and the first error is
                    // returned, even if both failed.
                    deferred.cancel()
                    return@withContext Failure(resultA.error)
                }
                val resultB: Either<Any?> = deferred.await()

                if (canceled.get()) {
                    return@withContext Failure(CallError("The call was canceled before complete its execution."))
                }
                if (resultB is Failure) {
                    return@withContext Failure(resultB.error)
                }
                combine<Any?, Any?>(resultA, resultB)
            }
        }
    }

    override fun cancel() {
        when {
            result != null -> {
                anotherCall.cancel()
                // Cancelling only the children leaves the supervisor job active, so this call can
                // be enqueued or awaited again.
                result.coroutineContext.cancelChildren()
            }

            retrieve != null -> {
                canceled.set(true)
                anotherCall.cancel()
            }

            else -> {
                // With this flag set, a pending await returns a cancellation failure instead of
                // the combined result.
                canceled.set(true)
                anotherCall.cancel()
                secondCall!!.cancel()
            }
        }
    }
}
