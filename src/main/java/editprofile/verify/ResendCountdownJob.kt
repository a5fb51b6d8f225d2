/*
 * Asks the view model's repository to resend a code for its stored prefix, number and country
 * code, then drives the countdown by emitting events on the view model's events stream. Resending
 * and Idle bracket the repository call.
 */
package editprofile.verify

import kotlinx.coroutines.delay
import ph.com.bellano.doctor.ui.profile.edit.phone.EditProfileVerifyPhoneViewModel

class ResendCountdownJob(
    private val viewModel: EditProfileVerifyPhoneViewModel
) {
    suspend fun run() {
        viewModel.events.emit(EditPhoneVerifyState.Resending)
        val localAuthRepository = viewModel.repository

        val signInResult = localAuthRepository.resendCode(
            viewModel.prefix.orEmpty(),
            viewModel.number.orEmpty(),
            viewModel.countryCode.orEmpty(),
        )

        viewModel.events.emit(EditPhoneVerifyState.Idle)
        // On failure the countdown is reset to 0 and submit is enabled at once, before the error
        // message.
        if (!signInResult.status) {
            viewModel.events.emit(EditPhoneCountdownTick(0L))
            viewModel.events.emit(EditPhoneSubmitEnabled(true))
            viewModel.events.emit(ResendCodeErrorViewState(signInResult.message))
        } else {
            val remainingTime = signInResult.remainingTimeToResend
            // Counts down once per second; submitting is enabled only on the last tick.
            for (timeStep in remainingTime downTo 0) {
                viewModel.events.emit(EditPhoneCountdownTick(remainingTimeToResend = timeStep))
                viewModel.events.emit(EditPhoneSubmitEnabled(timeStep == 0L))
                // The delay also follows the 0 tick, so a remaining time of 3 emits ticks 3, 2, 1,
                // 0 and returns after four seconds.
                delay(1000L)
            }
        }
    }
}
