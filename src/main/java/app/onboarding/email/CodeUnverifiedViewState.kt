/*
 * Carries the repository message emitted when OTP verification returns false.
 */
package app.onboarding.email

data class CodeUnverifiedViewState(val message: String) : ViewState()
