package ui.login.coroutines

/**
 * Carries the message returned by a failed login.
 */
data class LoginFailedViewState(
    val message: String
) : LoginViewState()
