/*
 * Uploads a license image file and, if the upload returns a non-empty path, stores it as
 * prcPicture, republishes the profile info, and asks the model to fetch the image back from the
 * retrieval endpoint using that path. ProfileLoadingShown comes before the upload, and
 * ProfileRefresh after it regardless of the result.
 */
package app.onboarding

import java.io.File
import kotlinx.coroutines.CoroutineScope
import ph.com.bellano.doctor.ui.onboarding.info.OnboardingProfileInfoViewModel

class UploadProfileImage(
    private val model: OnboardingProfileInfoViewModel,
    private val file: File
) : suspend (CoroutineScope) -> Unit {

    override suspend fun invoke(
        scope: CoroutineScope
    ) {
        model.eventFlow.emit(
            ProfileLoadingShown
        )
        // An exception from uploadImage skips ProfileRefresh, the state change and the fetch.
        val url =
            model.doctorRepository.remoteDataSource.uploadImage(
                file
            )
        model.eventFlow.emit(
            ProfileRefresh
        )
        // With an empty result, nothing is stored and fetchLicense is never called.
        if (url.isNotEmpty()) {
            val info =
                model.getOnboardingProfileInfo()
            model.onboardingProfileInfo = info
            // This stored value is appended as the path query parameter of the retrieval URL
            // below.
            info.prcPicture = url
            model.eventFlow.emit(
                ProfileInfoChangeViewState(
                    model.onboardingProfileInfo
                )
            )
            // Load the uploaded image back from the file retrieval endpoint
            model.fetchLicense(
                "https://gw.telehealth.example/api/v2/app/telehealth/public/files/image/retrieve?container=doctors-onboarding&path=" +
                    model.onboardingProfileInfo.prcPicture
            )
        }
    }
}
