/*
 * Checks the entered code through the repository, emitting VERIFYING, then IDLE, then either
 * VERIFIED or a CodeUnverifiedViewState carrying the response message.
 */
package ct

import ph.com.bellano.doctor.ui.onboarding.phone.OnboardingVerifyPhoneViewModel

internal suspend fun OnboardingVerifyPhoneViewModel.verifyCode(code: String) {
        events.emit(PhoneVerifyState.VERIFYING)

        val response = repository.verifyEmailCode(code)

        val (status, message) = response

        events.emit(PhoneVerifyState.IDLE)

        if (status) {
            events.emit(PhoneVerifyState.VERIFIED)
        } else {
            events.emit(CodeUnverifiedViewState(message))
        }
    }
