package app.reactivate

/**
 * An error occurred
 */
data class AccountActivationFailedViewState(val message: String)
    : AccountActivationViewState()
