package app.login.phoneverify

/**
 * This view state tells the fragment the MobileNumber that will be used to be verified.
 */
data class MobileNumberViewState(
    val prefix: String,
    val number: String,
) : BaseViewState()
