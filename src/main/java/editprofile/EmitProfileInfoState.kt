/*
 * Reloads the onboarding profile info and sends it on the event flow as a change event.
 */
package editprofile

import ph.com.bellano.doctor.ui.profile.edit.info.EditProfileInfoViewModel

internal suspend fun EditProfileInfoViewModel.emitProfileInfoState() {
    eventFlow.emit(ProfileInfoChangeInfoViewState(getOnboardingProfileInfo()))
}
