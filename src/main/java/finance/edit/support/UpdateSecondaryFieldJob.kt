/*
 * Uploads a file and, on a non-empty response, stores the response as the official receipt in
 * freshly loaded financial info.
 */
package finance.edit.support

import java.io.File
import ph.com.bellano.doctor.ui.profile.edit.finance.EditProfileFinancialViewModel

class UpdateSecondaryFieldJob(
        private val viewModel: EditProfileFinancialViewModel,
        private val file: File
) {
    suspend fun run() {
        val flow = viewModel.eventFlow
        // Loading is shown before the upload suspends.
        flow.emit(EditFinancialLoadingShown)

        val response = viewModel.doctorRepository.remoteDataSource.uploadImage(file)
        flow.emit(EditFinancialRetry)

        if (response.isNotEmpty()) {
            val financialInfo = viewModel.loadFinancialInfo()
            financialInfo.officialReceipt = response
            // Saved before emitting, so onboardingFinancialInfo already holds the receipt when
            // observers see the change.
            viewModel.onboardingFinancialInfo = financialInfo
            flow.emit(FinancialChangeViewState(financialInfo))
        }
    }
}
