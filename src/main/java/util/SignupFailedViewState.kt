/*
 * Event carrying the message from a failed sign-up result.
 */
package util

data class SignupFailedViewState(val message: String) : ChatBridge()
