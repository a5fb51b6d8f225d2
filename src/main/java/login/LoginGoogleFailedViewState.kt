/*
 * Login view state subtype carrying one message string, compared by value.
 */
package login

data class LoginGoogleFailedViewState(val message: String) : LoginViewState()
