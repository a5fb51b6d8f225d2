/*
 * View state carrying the message shown when deleting the account fails.
 */
package deleteaccount

data class AccountDeletedFailedViewState(val message: String) :
    ViewState()
