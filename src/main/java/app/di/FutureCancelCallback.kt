package app.di

import com.google.common.util.concurrent.a_2

class FutureCancelCallback(
    val future: a_2):
    Function1<Throwable?, Unit> {
    override fun invoke(cause: Throwable?) {
        // Cause is ignored: every call, null or not, cancels future.
        future.cancel(false)
    }
}
