/*
 * Reports whether an email address is valid and verified. A changed address is reported as
 * unverified, and an unchanged one keeps its stored verification flag.
 */
package editprofile

import android.util.Patterns

import ph.com.bellano.doctor.ui.profile.edit.info.EditProfileInfoViewModel

internal suspend fun EditProfileInfoViewModel.validateEmail(email: String) {
    val profileInfo = getOnboardingProfileInfo()

    // A new address has not been verified yet, so the verified flag is false.
    if (profileInfo.emailAddress != email) {
        val isValidEmail = Patterns.EMAIL_ADDRESS.matcher(email).matches()
        eventFlow.emit(EditInfoFlagChanged(isValidEmail, false))
    } else {
        val isValidEmail = Patterns.EMAIL_ADDRESS.matcher(profileInfo.emailAddress).matches()
        eventFlow.emit(EditInfoFlagChanged(isValidEmail, profileInfo.isVerifiedEmailAddress))
    }
}
