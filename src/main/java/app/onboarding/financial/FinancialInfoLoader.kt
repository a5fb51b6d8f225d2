/*
 * Uploads a file and records the returned URL as the official receipt. It follows the same event
 * order as the certificate upload: loading, upload, retry event, then a state only for a non-empty
 * URL.
 */
package app.onboarding.financial

import java.io.File
import ph.com.bellano.doctor.ui.onboarding.financial.OnboardingFinancialViewModel

class FinancialInfoLoader(private val viewModel: OnboardingFinancialViewModel, private val file: File) {
    suspend operator fun invoke() {
        with(viewModel) {
            events.emit(FinancialLoadingShown)

            val uploadedUrl = doctorRepository.remoteDataSource.uploadImage(file)

            events.emit(FinancialRetryEvent)

            if (uploadedUrl.isNotEmpty()) {
                val financialInfo = getOnboardingFinancialInfo()
                financialInfo.officialReceipt = uploadedUrl

                // The updated info is stored before it is emitted, so later reads of the view
                // model's financial info see the receipt.
                onboardingFinancial = financialInfo

                events.emit(FinancialChangeViewState(financialInfo))
            }
        }
    }
}
