/*
 * Emits the given email, then resets the countdown to zero with submit enabled. It makes no
 * repository call.
 */
package ht

import ph.com.bellano.doctor.ui.profile.edit.email.EditProfileVerifyEmailViewModel

suspend fun SubmitEmailCoroutine(
   viewModel: EditProfileVerifyEmailViewModel,
   email: String
) {
    viewModel.eventFlow.emit(EmailViewState(email = email))
    viewModel.eventFlow.emit(EditEmailCountdownTick(countdown = 0L))
    viewModel.eventFlow.emit(EditEmailSubmitEnabled(canSubmit = true))
}
