/*
 * View state carrying the message shown when cancelling an appointment fails.
 */
package deleteaccount

data class CancelAppointmentFailedViewState(val message: String) :
    ViewState()
