/*
 * Activates an appointment and reports progress through the view model's events flow. It emits a
 * holder event, then a hide-loading event, and then the details only if the repository returned an
 * appointment.
 */
package prescription

import ph.com.bellano.doctor.ui.history.consultation.prescription.PrescriptionViewModel

class AppointmentLoader(
        private val viewModel: PrescriptionViewModel,
        private val appointmentId: String,
) {
    suspend fun load() {
        viewModel.events.emit(CallActivityHolder)
        val appointment = viewModel.appointmentRepository.setActive(appointmentId, false)
        viewModel.events.emit(HideLoading)
        appointment?.let { viewModel.events.emit(ShowAppointmentDetailViewState(it)) }
    }

}
