/*
 * Holds a message string as a ViewState subtype for resend-code errors.
 */
package app.onboarding.email

data class ResendCodeErrorViewState(val message: String) : ViewState()
