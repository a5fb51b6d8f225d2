/*
 * Checks a code through the view model's repository and emits Verifying before the call and Idle
 * after it. It then emits either Verified or an unverified event carrying the repository's
 * message.
 */
package editprofile.verify

import ph.com.bellano.doctor.ui.profile.edit.phone.EditProfileVerifyPhoneViewModel

class VerifyCodeJob(
    private val viewModel: EditProfileVerifyPhoneViewModel,
    private val code: String,
) {
    suspend fun run() {
        viewModel.events.emit(EditPhoneVerifyState.Verifying)
        val verifyEmailCodeResponse = viewModel.repository.verifyEmailCode(code)
        val result = verifyEmailCodeResponse.status
        val message = verifyEmailCodeResponse.message

        viewModel.events.emit(EditPhoneVerifyState.Idle)
        if (result) {
            viewModel.events.emit(EditPhoneVerifyState.Verified)
        } else {
            viewModel.events.emit(CodeUnverifiedViewState(message))
        }
    }
}
