/*
 * Event holding the error message that resendCode emits when the response reports failure.
 */
package ct

data class ResendCodeErrorViewState(val message: String) : PhoneVerifyEvent()
