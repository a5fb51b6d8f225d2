/*
 * Callback that cancels the held future, without interrupting it, whatever cause it receives.
 */
package app.di

import com.google.common.util.concurrent.ListenableFuture

class FutureCancelCallback(
    val future: ListenableFuture<*>):
    Function1<Throwable?, Unit> {
    override fun invoke(cause: Throwable?) {
        future.cancel(false)
    }
}
