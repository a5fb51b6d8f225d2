package app.onboarding

import android.util.Patterns
import kotlinx.coroutines.CoroutineScope
import ph.com.bellano.doctor.ui.onboarding.info.OnboardingProfileInfoViewModel

/**
 * Checks the typed contact number and tells whether it is valid and still verified.
 */
class PhoneNumberValidator(
    private val model: OnboardingProfileInfoViewModel,
    private val phoneNumber: String,
    private val prefix: String
) : suspend (CoroutineScope) -> Unit {
    override suspend fun invoke(
        scope: CoroutineScope
    ) {
        val info =
            model.getOnboardingProfileInfo()
        // A number that differs from the stored one is reported unverified; the stored flag
        // applies only when the number is unchanged.
        val isPhoneValid = Patterns.PHONE.matcher("$prefix$phoneNumber").matches() && phoneNumber.length == 10
        if (info.contactNumber != phoneNumber) {
            model.eventFlow.emit(PhoneValidation(isPhoneValid = isPhoneValid, isPhoneVerified = false))
        } else {
            model.eventFlow.emit(PhoneValidation(isPhoneValid = isPhoneValid, isPhoneVerified = info.isVerifiedContactNumber))
        }
    }
}
