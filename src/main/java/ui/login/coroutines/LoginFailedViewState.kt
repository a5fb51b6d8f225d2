/*
 * Immutable view state carrying the message from a failed login.
 */
package ui.login.coroutines

import app.login.phoneverify.BaseViewState

data class LoginFailedViewState(
    val message: String
) : BaseViewState()
