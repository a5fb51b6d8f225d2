/*
 * Login view state subtype carrying a message; equality compares that message.
 */
package login

data class InvalidPhoneNumberViewState(val message: String) : LoginViewState()
