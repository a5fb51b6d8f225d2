/*
 * Uploads a license image, stores the returned file name as prcPicture, emits the updated profile
 * info, then loads the license image from a URL built from that name.
 */
package editprofile

import java.io.File

import ph.com.bellano.doctor.ui.profile.edit.info.EditProfileInfoViewModel

internal suspend fun EditProfileInfoViewModel.uploadAndUpdateImage(file: File) {
    eventFlow.emit(EditInfoLoadingShown)

    // If uploadImage throws, the exception propagates and EditInfoRetry is never emitted.
    val fileName = doctorRepository.remoteDataSource.uploadImage(file)
    eventFlow.emit(EditInfoRetry)

    // An empty file name emits nothing beyond the two events above.
    if (fileName.isNotEmpty()) {
        // Reloads the profile first so that only prcPicture changes on the latest info.
        onboardingProfileInfo = getOnboardingProfileInfo()
        onboardingProfileInfo.prcPicture = fileName
        eventFlow.emit(ProfileInfoChangeInfoViewState(onboardingProfileInfo))
        loadLicenseProfile("https://gw.health-app.example/api/v2/app/health-app/public/files/image/retrieve?container=doctors-onboarding&path=${onboardingProfileInfo.prcPicture}")
    }
}
