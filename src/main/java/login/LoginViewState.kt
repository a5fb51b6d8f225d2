package login

/**
 * The states the phone and Google login of LoginViewModel emits to LoginFragment.
 */
sealed class LoginViewState {
    object ShowLoading : LoginViewState()
    object HideLoading : LoginViewState()
    object OnboardingRequired : LoginViewState()
    object LoggedIn : LoginViewState()
    data class LoginButtonEnabled(val enabled: Boolean) : LoginViewState()
    object AttemptLimitReached : LoginViewState()
    object UnknownError : LoginViewState()
}
