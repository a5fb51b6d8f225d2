@file:Suppress("INVISIBLE_MEMBER", "INVISIBLE_REFERENCE")

package app.onboarding.remote

import app.mixed.ValueHolder
import kotlin.coroutines.Continuation
import kotlin.coroutines.jvm.internal.ContinuationImpl

// Continuation of ValueHolder.f: keeps the raw resumed value, flags the label and re-enters the call
class ServiceCallContinuationF(service: ValueHolder, completion: Continuation<Any?>?) : ContinuationImpl(completion) {
    var result: Any? = null
    var label: Int = 0
    val service: ValueHolder = service

    public override fun invokeSuspend(result: Result<Any?>): Any? {
        this.result = result.value
        label = label or Int.MIN_VALUE
        // Re-enters f with this continuation; the flagged label tells it that it is resuming, not
        // starting.
        return service.f(this)
    }
}
