package app.signup.verify

/**
 * View state that carries the user's email address
 */
data class EmailViewState(
    val email: String
) : ViewState()
