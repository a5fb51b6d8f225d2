package app.login.phoneverify

/**
 * This view state tells the fragment the code could not be verified, with the error message.
 */
data class CodeUnverifiedViewState(
    val message: String,
) : BaseViewState()
