/*
 * Pushes the opening email-screen states onto the view model's events in a fixed order: the email,
 * a zero countdown, then a resend state of true.
 */
package app.onboarding.email

import ph.com.bellano.doctor.ui.onboarding.email.OnboardingVerifyEmailViewModel

class EmailStateEmitter(
    private val viewModel: OnboardingVerifyEmailViewModel,
    private val email: String,
) {
    suspend fun emit() {
        viewModel.events.emit(EmailViewState(email = email))
        viewModel.events.emit(CountdownTimerViewState(0L))
        viewModel.events.emit(ResendCodeViewState(true))
    }
}
