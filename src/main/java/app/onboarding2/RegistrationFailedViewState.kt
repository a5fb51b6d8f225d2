package app.onboarding2

/**
 * State emitted when the registration fails.
 */
data class RegistrationFailedViewState(
    /**
     * Message of the error that made the registration fail, or empty if it had none.
     */
    val errorMessage: String,
) : RegistrationViewState()
