package ph.com.bellano.doctor.ui.onboarding.info

import io.ktor.http.HttpStatusCode

/**
 * An outcome of the profile step's request to the backend: an error with its HTTP status, or the
 * backend's message.
 */
sealed class Response {
    data class Error(val status: HttpStatusCode) : Response()
    data class Message(val message: String) : Response()
}
