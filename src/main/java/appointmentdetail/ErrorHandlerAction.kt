package appointmentdetail

import ph.com.bellano.doctor.ui.main.patient.record.details.PatientRecordDetailsViewModel
import recorddetails.RecordErrorState

/**
 * Shows a failed load on the screen its view model belongs to; kind 1 is the patient record
 * details.
 */
class ErrorHandlerAction(private val viewModel: Any, private val kind: Int) {
    suspend fun run(error: Throwable) {
        when (kind) {
            else -> (viewModel as PatientRecordDetailsViewModel).events.emit(RecordErrorState.INSTANCE)
        }
    }
}
