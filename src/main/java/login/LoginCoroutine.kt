package login

import analytics.AnalyticsEvent
import ph.com.bellano.doctor.ui.landing.login.LoginViewModel

internal suspend fun LoginViewModel.loginCoroutine(credential: String) {
    events.emit(AppointmentViewModel.LoadingViewState)
    val result = this.authRepository.login(credential)
    val status = result.success
    val message = result.message
    val user = result.user
    // Loading is hidden before branching, so every result path starts with it dismissed.
    events.emit(AppointmentViewModel.HideLoadingViewState)

    if (status) {
        // A null user counts as not registered and goes to onboarding.
        if (user?.isDoctorsRegistered == true) {
            // Tracked only for registered users, before the agreement event is emitted.
            adjustHelper.trackEvent(AnalyticsEvent.REGISTRATION_GOOGLE, user.id)
            events.emit(AgreementEvent)
        } else {
            events.emit(AppointmentViewModel.OpenOnboardingViewState)
        }
    } else {
        // Handle error
        events.emit(LoadingEvent2(message))
    }
}
