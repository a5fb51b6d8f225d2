package app.onboarding2

/**
 * State emitted when saving the registration draft fails.
 */
data class RegisterDraftFailedViewState(
    /**
     * Message of the error that made saving fail, or empty if it had none.
     */
    val errorMessage: String,
) : RegistrationViewState()
