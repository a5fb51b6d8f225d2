/*
 * Carries the result of a code-sending step: success, message, user id and seconds before
 * resending.
 */
package account

data class AuthVerificationFlowResponse(
    val status: Boolean,
    val message: String,
    val userId: String,
    val remainingTimeToResend: Long
)
