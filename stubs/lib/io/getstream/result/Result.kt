// Stands for Stream's Result: a value or an error.
package io.getstream.result

sealed class Result<out A : Any> {

    data class Success<out A : Any>(val value: A) : Result<A>()

    data class Failure(val error: Error) : Result<Nothing>()

    val isSuccess: Boolean
        get() = this is Success

    val isFailure: Boolean
        get() = this is Failure

    fun getOrNull(): A? = (this as? Success)?.value

    fun errorOrNull(): Error? = (this as? Failure)?.error

    fun getOrThrow(): A = when (this) {
        is Success -> value
        is Failure -> throw IllegalStateException(error.message)
    }
}
