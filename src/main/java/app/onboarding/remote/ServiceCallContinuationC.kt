@file:Suppress("INVISIBLE_MEMBER", "INVISIBLE_REFERENCE")

package app.onboarding.remote

import app.mixed.ValueHolder
import kotlin.coroutines.Continuation
import kotlin.coroutines.jvm.internal.ContinuationImpl

// Continuation of ValueHolder.c: keeps the raw resumed value, flags the label and re-enters the call
class ServiceCallContinuationC(service: ValueHolder, completion: Continuation<Any?>?) : ContinuationImpl(completion) {
    var result: Any? = null
    var label: Int = 0
    val service: ValueHolder = service

    public override fun invokeSuspend(result: Result<Any?>): Any? {
        // result.value is the raw inline value, so a failure arrives here as its wrapper rather
        // than being thrown.
        this.result = result.value
        label = label or Int.MIN_VALUE
        // Setting the sign bit marks this frame as resuming, so the re-entered call can tell it
        // apart from a fresh call. Only this continuation carries state back; the first argument
        // is null.
        return service.c(null, this)
    }
}
