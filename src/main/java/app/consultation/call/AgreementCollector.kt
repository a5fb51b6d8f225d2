/*
 * Fetches the appointment's "agree" document from the view model's repository and emits exactly
 * one state: the detail state with the document and current user, or AgreementNotSigned.
 */
package app.consultation.call

import app.appointment.repo.ClinicRepository
import ph.com.bellano.doctor.ui.communication.call.ConsultationCallViewModel

class AgreementCollector(
    val viewModel: ConsultationCallViewModel,
    val appointmentId: String
) {
    suspend fun collect() {
        val agreement = viewModel.appointmentRepository.fetchDocument(
            appointmentId,
            "agree"
        )
        // A missing document, or a doctorAttended of null or false, counts as not signed.
        if (agreement != null && agreement.doctorAttended == true) {
            val user = viewModel.authRepository.getCurrentUser()
            viewModel.viewState.emit(
                DisplayAppointmentDetailCallViewState(agreement, user)
            )
            return
        }
        viewModel.viewState.emit(
            AgreementNotSigned
        )
    }
}
