/*
 * Emits the number being verified, then a zero countdown and an enabled submit flag, so the dialog
 * opens ready to accept a code.
 */
package ct

import ph.com.bellano.doctor.ui.onboarding.phone.OnboardingVerifyPhoneViewModel

internal suspend fun OnboardingVerifyPhoneViewModel.startVerification(
            mobilePrefix: String,
            mobileNumber: String
        ) {
        events.emit(
            MobileNumberViewState(
                mobilePrefix,
                mobileNumber
            ))
        events.emit(PhoneCountdownTick(0L))
        events.emit(PhoneSubmitEnabled(true))
    }
