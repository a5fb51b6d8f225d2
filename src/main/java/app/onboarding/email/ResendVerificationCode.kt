package app.onboarding.email

import kotlinx.coroutines.delay
import ph.com.bellano.doctor.ui.onboarding.email.OnboardingVerifyEmailViewModel

/**
 * Requests a new verification code, then counts the resend cooldown down once per second.
 * On failure resending is enabled again and the error message is emitted.
 */
suspend fun resendVerificationCode(viewModel: OnboardingVerifyEmailViewModel) {
    viewModel.events.emit(LoadingViewState.SHOWN)
    val repository = viewModel.repository
    val email = viewModel.email
    val result = repository.executeRequest { repository.sendVerificationEmail(email) }
    // Loading is hidden before branching, so both outcomes leave it hidden.
    viewModel.events.emit(LoadingViewState.HIDDEN)
    if (result.success) {
        // The count includes both ends: a cooldown of 3 emits 3, 2, 1, 0, and resend is enabled
        // only at 0. A negative cooldown emits nothing.
        for (remaining in result.cooldownSeconds downTo 0L) {
            viewModel.events.emit(ResendCountdownViewState(remaining))
            viewModel.events.emit(ResendEnabledViewState(remaining == 0L))
            delay(1000L)
        }
    } else {
        viewModel.events.emit(ResendCountdownViewState(0L))
        viewModel.events.emit(ResendEnabledViewState(true))
        viewModel.events.emit(VerifyEmailErrorViewState(result.message))
    }
}
