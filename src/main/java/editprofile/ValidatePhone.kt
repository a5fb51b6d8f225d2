/*
 * Reports whether a phone number is valid and verified, following the same rules as email
 * validation. The number must also have exactly ten digits as typed.
 */
package editprofile

import android.util.Patterns

import ph.com.bellano.doctor.ui.profile.edit.info.EditProfileInfoViewModel

internal suspend fun EditProfileInfoViewModel.validatePhone(phone: String, countryCode: String) {
    val profileInfo = getOnboardingProfileInfo()

    if (profileInfo.contactNumber != phone) {
        // For example, "+63" and "9171234567" give "+639171234567" for the pattern check, while
        // the length check uses only the phone.
        val contact = "$countryCode$phone"
        val isValidContact = Patterns.PHONE.matcher(contact).matches() && phone.length == 10
        eventFlow.emit(EditInfoNoop(isValidContact, false))
    } else {
        // The stored number is matched without the country code.
        val isValidContact = Patterns.PHONE.matcher(profileInfo.contactNumber).matches() && phone.length == 10
        eventFlow.emit(EditInfoNoop(isValidContact, profileInfo.isVerifiedContactNumber))
    }
}
