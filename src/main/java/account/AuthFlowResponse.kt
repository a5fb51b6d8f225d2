/*
 * Result of an auth flow call: success flag, message and an optional user.
 */
package account

import ph.com.bellano.doctor.data.model.User

data class AuthFlowResponse(
    val status: Boolean,
    val message: String,
    val user: User?
)
