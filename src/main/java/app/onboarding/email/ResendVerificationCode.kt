package app.onboarding.email

import kotlinx.coroutines.delay
import ph.com.bellano.doctor.ui.onboarding.email.OnboardingVerifyEmailViewModel

/**
 * Requests a new verification code, then counts the resend cooldown down once per second.
 * On failure resending is enabled again and the error message is emitted.
 */
suspend fun resendVerificationCode(viewModel: OnboardingVerifyEmailViewModel) {
    viewModel.events.emit(EmailVerifyState.loading)
    val repository = viewModel.authRepository
    val email = viewModel.email
    val result = repository.sendVerificationEmail(email)
    // Loading is hidden before branching, so both outcomes leave it hidden.
    viewModel.events.emit(EmailVerifyState.idle)
    if (result.status) {
        // The count includes both ends: a cooldown of 3 emits 3, 2, 1, 0, and resend is enabled
        // only at 0. A negative cooldown emits nothing.
        for (remaining in result.remainingTimeToResend downTo 0L) {
            viewModel.events.emit(CountdownTimerViewState(remaining))
            viewModel.events.emit(ResendCodeViewState(remaining == 0L))
            delay(1000L)
        }
    } else {
        viewModel.events.emit(CountdownTimerViewState(0L))
        viewModel.events.emit(ResendCodeViewState(true))
        viewModel.events.emit(ResendCodeErrorViewState(result.message))
    }
}
