/*
 * Uploads the file through the doctor repository's remote data source, emitting
 * EditSpecialtyErrorShown before and EditSpecialtyErrorRetry after, then stores a non-empty
 * returned path as the signature and emits the updated details.
 */
package app.profile.specialty

import ph.com.bellano.doctor.ui.profile.edit.specialty.EditProfileSpecialtyViewModel
import java.io.File

/**
 * Uploads a signature image, picked or drawn, and stores the returned path as the signature.
 */
internal class UploadSignatureCoroutine(
    private val model: EditProfileSpecialtyViewModel,
    private val file: File
) {

    suspend fun invoke() {
        val uiEventFlow = model.eventFlow
        uiEventFlow.emit(EditSpecialtyErrorShown)
        val signature = model.doctorRepository.remoteDataSource.uploadImage(file)
        uiEventFlow.emit(EditSpecialtyErrorRetry)
        // An empty path leaves the stored info unchanged and emits nothing more.
        if (signature.length > 0) {
            // Reloads the info first so the signature lands on the current copy that is then
            // emitted.
            model.onboardingSpecialtyInfo = model.getOnboardingSpecialtyInfo()
            model.onboardingSpecialtyInfo.signature = signature
            uiEventFlow.emit(EditSpecialtyDetailsLoaded(model.onboardingSpecialtyInfo))
        }
    }
}
