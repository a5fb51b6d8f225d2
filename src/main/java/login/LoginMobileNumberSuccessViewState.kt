/*
 * Login view state holding a user id and a remaining resend time.
 */
package login

data class LoginMobileNumberSuccessViewState(
    val userId: String,
    val remainingTimeToResend: Long
) : LoginViewState()
