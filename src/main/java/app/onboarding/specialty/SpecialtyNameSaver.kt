/*
 * Uploads a medical document file, emitting a selected state before the call and an
 * upload-finished state after it. Only a non-empty result rebuilds the onboarding specialty,
 * stores the result as medicalDocument and emits the updated details.
 */
package app.onboarding.specialty

import java.io.File
import ph.com.bellano.doctor.ui.onboarding.specialty.OnboardingSpecialtyViewModel

suspend fun OnboardingSpecialtyViewModel.saveSpecialtyName(file : File) {
    specialtyEvents.emit(SpecialtySelectedState.INSTANCE)
    val result = doctorRepository.remoteDataSource.uploadImage(file)
    specialtyEvents.emit(UploadFinishedState)
    if (result.isNotEmpty()) {
        onboardingSpecialty = buildOnboardingSpecialty()
        onboardingSpecialty.medicalDocument = result
        specialtyEvents.emit(SpecialtyDetailsLoaded(onboardingSpecialty))
    }

}
