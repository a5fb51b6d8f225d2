package account

import ph.com.bellano.doctor.data.model.User

/**
 * Callers must check whether user is null, whatever success says.
 */
data class AuthFlowResponse(
    val success: Boolean,
    val message: String,
    val user: User?
)
