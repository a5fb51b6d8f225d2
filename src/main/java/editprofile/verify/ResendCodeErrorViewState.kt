/*
 * Event carrying the message to show when resending a code fails.
 */
package editprofile.verify

data class ResendCodeErrorViewState(val message: String) : EditPhoneEvent()
