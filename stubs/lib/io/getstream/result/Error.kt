// Stands for Stream's result Error.
package io.getstream.result

sealed class Error {
    abstract val message: String

    data class GenericError(override val message: String) : Error()

    /**
     * Unlike Stream's NetworkError, this keeps no cause.
     */
    data class NetworkError(override val message: String, val serverErrorCode: Int, val statusCode: Int = -1) : Error()

    data class ThrowableError(override val message: String, val cause: Throwable) : Error()
}
