/*
 * View state listing the appointments found on the account; elements are untyped.
 */
package deleteaccount

data class AccountHasAppointmentViewState(val appointments: List<*>) :
    ViewState()
