/*
 * Uploads a chosen signature image through the doctor repository's remote data source, with one
 * event emitted before and one after the upload. On a non-empty result it stores the value in
 * freshly loaded specialty info and emits the details again.
 */
package app.profile.specialty

import ph.com.bellano.doctor.ui.profile.edit.specialty.EditProfileSpecialtyViewModel
import java.io.File

internal class UploadSignatureLambda(
    private val model: EditProfileSpecialtyViewModel,
    private val file: File
) {

    suspend fun invoke() {
        val uiEventFlow = model.eventFlow
        uiEventFlow.emit(EditSpecialtyErrorShown)
        val signature = model.doctorRepository.remoteDataSource.uploadImage(file)
        uiEventFlow.emit(EditSpecialtyErrorRetry)
        // An empty result leaves the stored info unchanged and emits no details.
        if (signature.length > 0) {
            val info = model.getOnboardingSpecialtyInfo()
            model.onboardingSpecialtyInfo = info

            model.onboardingSpecialtyInfo.medicalDocument = signature

            uiEventFlow.emit(EditSpecialtyDetailsLoaded(model.onboardingSpecialtyInfo))
        }
    }
}
