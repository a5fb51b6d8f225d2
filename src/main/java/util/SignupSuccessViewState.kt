/*
 * Event carrying a successful sign-up's user id and resend wait.
 */
package util

data class SignupSuccessViewState(val userId: String, val remainingTimeToResend: Long) : ChatBridge()
