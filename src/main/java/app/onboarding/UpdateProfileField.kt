/*
 * Uploads an image file and, if the upload returns a non-empty value, stores that value as the
 * profile picture and republishes the profile info. ProfileLoadingShown is emitted before the
 * upload, and ProfileRefresh after it whether or not the result is empty.
 */
package app.onboarding

import java.io.File
import kotlinx.coroutines.CoroutineScope
import ph.com.bellano.doctor.ui.onboarding.info.OnboardingProfileInfoViewModel

class UpdateProfileField(
    private val model: OnboardingProfileInfoViewModel,
    private val file: File
) : suspend (CoroutineScope) -> Unit {

    override suspend fun invoke(
        scope: CoroutineScope
    ) {
        model.eventFlow.emit(
            ProfileLoadingShown
        )
        // If uploadImage throws, neither ProfileRefresh nor any state change is emitted.
        val value =
            model.doctorRepository.remoteDataSource.uploadImage(
                file
            )
        model.eventFlow.emit(
            ProfileRefresh
        )
        // An empty result leaves the profile info untouched and emits no change.
        if (value.isNotEmpty()) {
            val info =
                model.getOnboardingProfileInfo()
            // The emitted state reads model.onboardingProfileInfo, which is set to info just
            // before profilePicture changes.
            model.onboardingProfileInfo = info
            info.profilePicture = value
            model.eventFlow.emit(
                ProfileInfoChangeViewState(
                    model.onboardingProfileInfo
                )
            )
        }
    }
}
