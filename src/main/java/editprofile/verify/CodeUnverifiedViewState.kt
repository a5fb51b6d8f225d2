/*
 * Event carrying the message to show when a code fails verification.
 */
package editprofile.verify

data class CodeUnverifiedViewState(val message: String) : EditPhoneEvent()
