package app.signup.verify

/**
 * The states SignupVerifyEmailViewModel emits to SignupVerifyEmailFragment.
 */
abstract class ViewState

/**
 * The steps of sending and verifying the emailed code.
 */
sealed class VerifyEmailEvent : ViewState() {
    object Loading : VerifyEmailEvent()
    object Sent : VerifyEmailEvent()
    object Verified : VerifyEmailEvent()
    object RequestStarted : VerifyEmailEvent()
    object RequestFinished : VerifyEmailEvent()
}

/**
 * Seconds left before a new code can be requested.
 */
data class CountdownStartedEvent(val time: Long) : ViewState()

/**
 * Whether a new code can be requested.
 */
data class LoadingStateEvent(val isEnabled: Boolean) : ViewState()
