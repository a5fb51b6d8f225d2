/*
 * Observes one patient's appointment, emitting loading first, routing errors to the error handler
 * and dropping nulls before each value becomes loaded and details events.
 */
package recorddetails

import appointmentdetail.ErrorHandlerAction
import kotlinx.coroutines.flow.catch
import kotlinx.coroutines.flow.filterNotNull
import kotlinx.coroutines.flow.onStart
import ph.com.bellano.doctor.ui.main.patient.record.details.PatientRecordDetailsViewModel

class LoadRecordCoroutine(
    private val viewModel: PatientRecordDetailsViewModel,
    private val patientId: String
) {
    suspend fun run() {
        viewModel.appointmentRepository.observeAppointment(patientId)
            .onStart { InitialEmitCoroutine(viewModel).run() }
            .catch { ErrorHandlerAction(viewModel, 1).run(it) }
            .filterNotNull()
            .collect(AppointmentFlowCollector(viewModel))
        // Runs only once collection returns, either normally or after the catch handler has dealt
        // with an error.
        viewModel.appointmentRepository.setActive(patientId, true)
    }
}
