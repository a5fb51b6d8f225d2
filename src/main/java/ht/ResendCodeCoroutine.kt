/*
 * Resends the verification email and runs the resend countdown by emitting events on the view
 * model's eventFlow. The repository call is bracketed by RESENDING_CODE and LOADED.
 */
package ht

import kotlinx.coroutines.delay
import ph.com.bellano.doctor.ui.profile.edit.email.EditProfileVerifyEmailViewModel

suspend fun ResendCodeCoroutine(viewModel: EditProfileVerifyEmailViewModel) {
    viewModel.eventFlow.emit(VerifyEmailState.RESENDING_CODE)
    val repository = viewModel.repository
    val email = viewModel.email
    val result = repository.sendVerificationEmail(email)
    viewModel.eventFlow.emit(VerifyEmailState.LOADED)
    // On failure the countdown is zeroed, submit is re-enabled at once and the repository's
    // message is emitted.
    if (!result.status) {
        viewModel.eventFlow.emit(EditEmailCountdownTick(countdown = 0L))
        viewModel.eventFlow.emit(EditEmailSubmitEnabled(canSubmit = true))
        viewModel.eventFlow.emit(ResendCodeErrorViewState(message = result.message))
        return
    }
    // Tick the resend countdown once per second down to zero
    for (seconds in result.remainingTimeToResend downTo 0L) {
        viewModel.eventFlow.emit(EditEmailCountdownTick(countdown = seconds))
        // Submit stays disabled until the last tick. For example, a remaining time of 3 emits 3,
        // 2, 1, 0 and enables submit only at 0. A negative time emits no ticks.
        viewModel.eventFlow.emit(EditEmailSubmitEnabled(canSubmit = seconds == 0L))
        delay(1000L)
    }
}
