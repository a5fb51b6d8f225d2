/*
 * Wraps the email address that EmailStateEmitter emits first to the events.
 */
package app.onboarding.email

data class EmailViewState(val email: String) : ViewState()
