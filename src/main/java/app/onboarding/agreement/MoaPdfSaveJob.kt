package app.onboarding.agreement

import java.io.File
import ph.com.bellano.doctor.ui.onboarding.agreement.OnboardingAgreementViewModel

/**
 * Uploads the signed memorandum of agreement and keeps its path; an empty path withdraws it.
 */
suspend fun MoaPdfSaveJob(
    viewModel: OnboardingAgreementViewModel,
    moaSignaturePath: String,
) {
    viewModel.onboardingAgreement = viewModel.getOrCreateOnboardingAgreement()
    if (moaSignaturePath.isEmpty()) {
        viewModel.onboardingAgreement.signedMoa = ""
    } else {
        viewModel.eventFlow.emit(AgreementEvent.SHOW_LOADING)
        val file = File(moaSignaturePath)
        val pdfUploadResult = viewModel.doctorRepository.remoteDataSource.uploadImage(file)
        // The local PDF is removed once the upload returns, whatever its result.
        file.delete()
        viewModel.eventFlow.emit(AgreementEvent.HIDE_LOADING)
        // An empty upload result leaves the MoA unsigned.
        viewModel.onboardingAgreement.signedMoa = pdfUploadResult
    }
    viewModel.eventFlow.emit(AgreementStateEvent(viewModel.onboardingAgreement))
}
