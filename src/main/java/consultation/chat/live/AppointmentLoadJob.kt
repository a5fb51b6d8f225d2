/*
 * Activates an appointment and reports the outcome on the view model's event flow, emitting one
 * event before and one after the repository call.
 */
package consultation.chat.live

import ph.com.bellano.doctor.ui.communication.chat.live.ConsultationChatLiveViewModel

class AppointmentLoadJob(private val viewModel: ConsultationChatLiveViewModel, private val appointmentId: String) {

    suspend fun run() {
        viewModel.eventFlow.emit(AgreementEvent)

        val appointment = viewModel.appointmentRepository.setActive(appointmentId, true)

        viewModel.eventFlow.emit(AgreementStateEvent)

        // If setActive returns null, the job ends after the second event and no detail state is
        // emitted.
        if (appointment != null) {

            // The !! throws when refreshData yields null, so the detail state is not emitted.
            val doctor = viewModel.authRepository.refreshData()!!

            viewModel.eventFlow.emit(DisplayAppointmentDetailChatLiveViewState(
                    appointment = appointment,
                    doctorInfo = doctor))
        }

    }
}
