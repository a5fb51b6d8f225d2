/*
 * Carries the message that the collector shows in a warning dialog.
 */
package app.appointment2

data class ClockInOutErrorViewState(val message: String) : ClockInViewState()
