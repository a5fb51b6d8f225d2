package app.signup.verify

import analytics.AnalyticsEvent
import androidx.lifecycle.viewModelScope
import kotlinx.coroutines.launch
import ph.com.bellano.doctor.ui.landing.signup.verify.SignupVerifyEmailViewModel

/**
 * Runs in viewModelScope, so clearing the ViewModel cancels the request and skips the remaining
 * events.
 */
fun SignupVerifyEmailViewModel.sendVerificationEmailJob(email: String) {
    viewModelScope.launch {
        // Send loading status to view
        eventFlow.emit(VerifyEmailEvent.Loading)

        val response = authRepository.verifySignUp(userId, email)
        val codeVerified = response.status
        val errorMessage = response.message
        val user = response.user
        // Sent goes out before the status check, so the view gets it on both outcomes.
        eventFlow.emit(VerifyEmailEvent.Sent)

        if (codeVerified) {
            // Log analytics
            adjustHelper.trackEvent(AnalyticsEvent.REGISTRATION_EMAIL, user?.id ?: "")
            eventFlow.emit(VerifyEmailEvent.Verified)
        } else {
            // Code was not accepted; pass the returned message on to the view
            eventFlow.emit(CodeUnverifiedViewState(errorMessage))
        }
    }
}
