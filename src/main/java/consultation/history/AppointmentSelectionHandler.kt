/*
 * Loads one appointment by id through the view model's repository, emits it as an
 * AppointmentDetailViewState, then syncs that patient's appointments. Nothing is emitted or synced
 * when the load yields null.
 */
package consultation.history

import app.appointment.repo.LoadAppointment
import app.appointment.repo.SyncPatientAppointments
import app.coroutine.NetworkUtils
import ph.com.bellano.doctor.data.model.Appointment
import ph.com.bellano.doctor.ui.history.consultation.ConsultationHistoryViewModel

class AppointmentSelectionHandler(private val viewModel: ConsultationHistoryViewModel, private val appointmentId: String) {
    suspend fun handle() {
        viewModel.appointmentRepository.run {
                    (NetworkUtils.runOrNull(LoadAppointment(this, appointmentId, false, null)) as Appointment?)?.also {
                        viewModel.events.emit(AppointmentDetailViewState(it))
                        // Runs only after the emit returns, and its result is discarded.
                        NetworkUtils.runOrNull(SyncPatientAppointments(this, it.patient, null))
                    }
                }
    }
}
