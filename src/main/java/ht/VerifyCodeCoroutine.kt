/*
 * Checks an OTP through the repository, bracketing the call with VERIFYING_CODE and LOADED. It
 * then emits VERIFIED on success, or the repository's message as CodeUnverifiedViewState.
 */
package ht

import ph.com.bellano.doctor.ui.profile.edit.email.EditProfileVerifyEmailViewModel

suspend fun VerifyCodeCoroutine(
    viewModel: EditProfileVerifyEmailViewModel,
    code: String
) {
    viewModel.eventFlow.emit(VerifyEmailState.VERIFYING_CODE)
    val result = viewModel.repository.verifyOtp(code)
    val success = result.status
    val message = result.message
    // LOADED precedes the outcome in both branches, so the busy state ends before VERIFIED or the
    // error arrives.
    viewModel.eventFlow.emit(VerifyEmailState.LOADED)
    if (success) {
        viewModel.eventFlow.emit(VerifyEmailState.VERIFIED)
    } else {
        viewModel.eventFlow.emit(CodeUnverifiedViewState(message = message))
    }
}
