/*
 * Verifies the OTP for one email through the view model's repository, emitting loading before the
 * call and a result state after it.
 */
package app.onboarding.email

import ph.com.bellano.doctor.ui.onboarding.email.OnboardingVerifyEmailViewModel

class VerifyCodeEmitter(
    private val viewModel: OnboardingVerifyEmailViewModel,
    private val email: String,
) {
    suspend fun emit() {
        viewModel.events.emit(EmailVerifyState.loading)
        val (status, message) = viewModel.authRepository.verifyOtp(email)
        // Idle follows the call on both paths, before the outcome.
        viewModel.events.emit(EmailVerifyState.idle)
        if (status) {
            viewModel.events.emit(EmailVerifyState.success)
        } else {
            viewModel.events.emit(CodeUnverifiedViewState(message = message))
        }
    }
}
