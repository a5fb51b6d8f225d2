/*
 * Logs in with a credential through authRepository inside a ShowLoading/HideLoading pair, then
 * emits LoggedIn for a registered doctor, OnboardingRequired otherwise, or a Google failure
 * message.
 */
package login

import analytics.AnalyticsEvent
import ph.com.bellano.doctor.ui.landing.login.LoginViewModel

internal suspend fun LoginViewModel.loginCoroutine(credential: String) {
    events.emit(LoginViewState.ShowLoading)
    val result = this.authRepository.login(credential)
    val status = result.status
    val message = result.message
    val user = result.user
    events.emit(LoginViewState.HideLoading)

    if (status) {
        // A null user fails the == true check and goes to onboarding.
        if (user?.isDoctorsRegistered == true) {
            adjustHelper.trackEvent(AnalyticsEvent.REGISTRATION_GOOGLE, user.id)
            events.emit(LoginViewState.LoggedIn)
        } else {
            events.emit(LoginViewState.OnboardingRequired)
        }
    } else {
        // Handle error
        events.emit(LoginGoogleFailedViewState(message))
    }
}
