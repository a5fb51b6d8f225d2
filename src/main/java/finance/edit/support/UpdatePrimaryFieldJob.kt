/*
 * Uploads a file and, on a non-empty response, stores the response as the certificate of
 * registration in the view model's financial info.
 */
package finance.edit.support

import java.io.File
import ph.com.bellano.doctor.ui.profile.edit.finance.EditProfileFinancialViewModel

class UpdatePrimaryFieldJob(
        private val viewModel: EditProfileFinancialViewModel,
        private val file: File
) {
    suspend fun run() {
        val flow = viewModel.eventFlow
        flow.emit(EditFinancialLoadingShown)
        val response = viewModel.doctorRepository.remoteDataSource.uploadImage(file)
        // Emitted after the upload whatever its result; an empty response ends the job after this
        // event.
        flow.emit(EditFinancialRetry)

        val responseLength = response.length
        if (responseLength > 0) {
            val financialInfo = viewModel.loadFinancialInfo()
            financialInfo.certificateOfRegistration = response
            viewModel.onboardingFinancialInfo = financialInfo
            flow.emit(FinancialChangeViewState(financialInfo))
        }
    }
}
