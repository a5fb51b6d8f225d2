/*
 * Login view state holding a failure message, equal when messages match.
 */
package login

data class LoginFailedViewState(val message: String) : LoginViewState()
