package app.reactivate

/**
 * What the reactivate dialog shows: a request under way, its end, and the outcome.
 */
abstract class AccountActivationViewState

object ActivationRequested : AccountActivationViewState()

object ActivationInProgress : AccountActivationViewState()

object ActivationSucceeded : AccountActivationViewState()

object ActivationCompleted : AccountActivationViewState()
