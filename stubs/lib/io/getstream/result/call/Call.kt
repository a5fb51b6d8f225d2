// Stands for Stream's Call: work run on execute() or enqueue(), whose result goes to the callback on the main thread.
package io.getstream.result.call

import android.os.Handler
import android.os.Looper
import io.getstream.result.Error
import io.getstream.result.Result

interface Call<T : Any> {

    fun execute(): Result<T>

    fun enqueue(callback: Callback<T>)

    fun enqueue() {
        enqueue { }
    }

    fun cancel()

    fun interface Callback<T : Any> {
        fun onResult(result: Result<T>)
    }
}

/** A call whose work is the given block; enqueue runs it now and posts the result to the main thread. */
class CoroutineCall<T : Any>(private val block: () -> Result<T>) : Call<T> {

    @Volatile
    private var canceled = false

    override fun execute(): Result<T> = try {
        block()
    } catch (e: Exception) {
        Result.Failure(Error.ThrowableError(e.message ?: e.toString(), e))
    }

    override fun enqueue(callback: Call.Callback<T>) {
        val result = execute()
        val deliver = Runnable { if (!canceled) callback.onResult(result) }
        if (Looper.myLooper() == Looper.getMainLooper()) deliver.run() else Handler(Looper.getMainLooper()).post(deliver)
    }

    override fun cancel() {
        canceled = true
    }
}
