/*
 * Emits the given prefix and number, a zero countdown and enabled submit, in that order, with no
 * repository call.
 */
package editprofile.verify

import ph.com.bellano.doctor.ui.profile.edit.phone.EditProfileVerifyPhoneViewModel

class SendVerificationCodeJob(
    private val viewModel: EditProfileVerifyPhoneViewModel,
    private val prefix: String,
    private val number: String,
) {
    suspend fun run() {
        viewModel.events.emit(MobileNumberViewState(prefix, number))
        viewModel.events.emit(EditPhoneCountdownTick(0L))
        viewModel.events.emit(EditPhoneSubmitEnabled(true))
    }
}
