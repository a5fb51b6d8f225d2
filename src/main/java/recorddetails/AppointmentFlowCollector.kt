/*
 * Turns each collected appointment into two events on the view model's event stream.
 */
package recorddetails

import kotlinx.coroutines.flow.FlowCollector
import ph.com.bellano.doctor.data.model.Appointment
import ph.com.bellano.doctor.ui.main.patient.record.details.PatientRecordDetailsViewModel

class AppointmentFlowCollector(
    private val viewModel: PatientRecordDetailsViewModel
) : FlowCollector<Appointment> {
    override suspend fun emit(value: Appointment) {
        value.also {
            // Loaded goes out before details, so observers leave the loading state first.
            viewModel.events.emit(RecordLoadedState)
            viewModel.events.emit(ShowAppointmentDetailsViewState(it))
        }
    }
}
