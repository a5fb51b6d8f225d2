package app.signup.verify

/**
 * View state that carries the error message of an unverified code
 */
data class CodeUnverifiedViewState(
    val message: String
) : ViewState()
