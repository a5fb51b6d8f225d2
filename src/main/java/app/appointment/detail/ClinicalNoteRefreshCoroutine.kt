/*
 * Streams appointment updates from the repository into a StateCollector for the view model. It
 * marks the appointment active only after that flow completes, so setActive is skipped if
 * collection throws.
 */
package app.appointment.detail

import app.appointment.repo.AppointmentObserver
import app.ui.state.StateCollector
import kotlinx.coroutines.flow.flow
import ph.com.bellano.doctor.ui.clinicalnote.ClinicalNoteViewModel

class ClinicalNoteRefreshCoroutine(
    private val model: ClinicalNoteViewModel,
    private val appointmentId: String
) {

    suspend fun refresh() {
        flow(AppointmentObserver(model.appointmentRepository, appointmentId)).collect(StateCollector(model, 4))
        model.appointmentRepository.setActive(appointmentId, true)
    }
}
