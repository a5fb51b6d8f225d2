package editprofile

import java.io.File

import ph.com.bellano.doctor.ui.profile.edit.info.EditProfileInfoViewModel

// Uploads the image and stores the returned file name as the profile picture
internal suspend fun EditProfileInfoViewModel.uploadImageField(file: File) {
    eventFlow.emit(EditInfoLoadingShown)

    // An empty file name means the upload failed, and the profile is left untouched.
    val fileName = doctorRepository.remoteDataSource.uploadImage(file)
    // Emitted once the upload call returns, whatever its result.
    eventFlow.emit(EditInfoRetry)

    if (fileName.isNotEmpty()) {
        // Reload first so profilePicture is set on the latest profile info.
        onboardingProfileInfo = getOnboardingProfileInfo()
        onboardingProfileInfo.profilePicture = fileName
        eventFlow.emit(ProfileInfoChangeInfoViewState(onboardingProfileInfo))
    }
}
