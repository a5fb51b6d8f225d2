/*
 * Activates the appointment, then streams its patient from a sync flow and republishes each
 * patient as a PatientDetailViewState on the view model's event flow, so load suspends for as long
 * as that flow runs.
 */
package app.history.paging

import kotlinx.coroutines.flow.collectLatest
import kotlinx.coroutines.flow.flow
import ph.com.bellano.doctor.ui.history.medical.MedicalHistoryViewModel
import app.patient.repository.PatientSyncFlow

/** Loads the appointment's patient and publishes each update as a view state. */
class AppointmentPatientLoader(private val viewModel: MedicalHistoryViewModel, private val appointmentId: String) {
    suspend fun load() {
        // A null appointment or patient does not fail here; the patient id passed on is then
        // empty.
        val appointment = viewModel.appointmentRepository.setActive(appointmentId, false)
        flow(
            PatientSyncFlow(viewModel.patientRepository, appointment?.patient?.patientId.orEmpty(), viewModel.authRepository.currentUser.otherUserId)
        ).collectLatest { patient ->
            viewModel.eventFlow.emit(PatientDetailViewState(patient))
        }
    }
}
