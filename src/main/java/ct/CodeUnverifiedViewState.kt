/*
 * Event holding the failure message that verifyCode emits when a code is rejected.
 */
package ct

data class CodeUnverifiedViewState(val message: String) : PhoneVerifyEvent()
