/*
 * Asks the repository to resend the code, emitting RESENDING before the request and IDLE after it.
 * On success it runs a countdown that keeps the submit flag off until the end; on failure it
 * resets the countdown, enables submitting and reports the error.
 */
package ct

import kotlinx.coroutines.delay
import ph.com.bellano.doctor.ui.onboarding.phone.OnboardingVerifyPhoneViewModel

internal suspend fun OnboardingVerifyPhoneViewModel.resendCode() {
        events.emit(PhoneVerifyState.RESENDING)

        val response = repository.resendCode(mobilePrefix, mobileNumber, countryCode)

        events.emit(PhoneVerifyState.IDLE)

        if (response.status) {
            // Counts down once per second; resending is enabled again at zero
            var i = response.remainingTimeToResend
            // With remainingTimeToResend 3, ticks 3, 2, 1, 0 go out with enabled false, false,
            // false, true. A negative value emits nothing.
            while (i >= 0L) {
                events.emit(PhoneCountdownTick(i))
                events.emit(
                    PhoneSubmitEnabled(i == 0L))
                delay(1000)
                i--
            }
        } else {
            events.emit(PhoneCountdownTick(0L))
            events.emit(
                PhoneSubmitEnabled(true))
            events.emit(
                ResendCodeErrorViewState(response.message))
        }
    }
