/*
 * Runs one code check: emits a verifying state, asks the repository to verify the stored user id
 * with the code, hides loading, then emits exactly one outcome state.
 */
package app.login.phoneverify

import analytics.AnalyticsEvent
import ph.com.bellano.doctor.ui.landing.login.phone.LoginVerifyViewModel

/**
 * Verifies the entered code and routes to login or registration.
 */
class VerifyCodeCoroutine(
    private val viewModel: LoginVerifyViewModel,
    private val code: String,
) {

    suspend fun invoke() {
        viewModel.events.emit(VerifyPhoneViewState.VERIFYING_CODE)
        val repository = viewModel.authRepository
        // The !! throws if the view model's userId is still null.
        val result = repository.verifySignIn(viewModel.userId!!, code)
        val verified = result.status
        val message = result.message
        val user = result.user
        viewModel.events.emit(VerifyPhoneViewState.HIDE_LOADING)
        if (verified) {
            // A verified result whose user is null or already registered goes to login; only an
            // unregistered user is tracked and sent to registration.
            if (user != null && !user.isDoctorsRegistered) {
                viewModel.adjustHelper.trackEvent(AnalyticsEvent.REGISTRATION_MOBILE, user.id)
                viewModel.events.emit(VerifyPhoneViewState.REGISTRATION_REQUIRED)
            } else {
                viewModel.events.emit(VerifyPhoneViewState.LOGIN_SUCCESS)
            }
        } else {
            viewModel.events.emit(CodeUnverifiedViewState(message))
        }
    }
}
