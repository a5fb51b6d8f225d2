package splash

/**
 * What the splash decides: the login screen, the main screen, onboarding or the reactivate dialog.
 */
sealed class SplashUiEvent {
    object NavigateToLogin : SplashUiEvent()

    object NavigateToHome : SplashUiEvent()

    sealed class Action : SplashUiEvent() {
        object NavigateToOnboarding : Action()

        object ShowAccountDeactivatedDialog : Action()
    }
}
