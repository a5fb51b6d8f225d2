package app.onboarding.agreement

import java.io.File
import ph.com.bellano.doctor.ui.onboarding.agreement.OnboardingAgreementViewModel

suspend fun AgreementPdfSaveJob(
    viewModel: OnboardingAgreementViewModel,
    agreementOnlySignaturePath: String,
) {
    // Starts from the current agreement, so only the two marketing fields change below.
    viewModel.onboardingAgreement = viewModel.getOrCreateOnboardingAgreement()
    if (agreementOnlySignaturePath.isEmpty()) {
        viewModel.onboardingAgreement.marketingConsent = false
        viewModel.onboardingAgreement.marketingConsentPath = ""
    } else {
        viewModel.eventFlow.emit(AgreementEvent.SHOW_LOADING)
        val file = File(agreementOnlySignaturePath)
        val pdfUploadResult =
            viewModel.doctorRepository.remoteDataSource.uploadImage(file)
        // The local PDF is removed once uploadImage returns, whatever its result.
        file.delete()
        viewModel.eventFlow.emit(AgreementEvent.HIDE_LOADING)
        // An empty upload result leaves consent off with an empty path.
        viewModel.onboardingAgreement.marketingConsent = pdfUploadResult.isNotEmpty()
        viewModel.onboardingAgreement.marketingConsentPath = pdfUploadResult
    }
    // The state is emitted on both branches, withdrawal included.
    viewModel.eventFlow.emit(AgreementStateEvent(viewModel.onboardingAgreement))
}
