/*
 * Cancels one appointment through the view model's repository and brackets the call with start and
 * result events on the shared cancel event stream.
 */
package app.articleedit.event

import app.coroutine.NetworkUtils
import ph.com.bellano.doctor.ui.main.appointment.cancel.CancelConsultationViewModel

class CancelAppointmentFlow(
    private val viewModel: CancelConsultationViewModel,
    private val appointmentId: String,
    private val reason: String
) {
    suspend fun run() {
        viewModel.cancelEvents.emit(CancelStartedEvent)
        val result = NetworkUtils.runOrNull {
            viewModel.appointmentRepository.cancelAppointment(appointmentId, reason)
        }
        viewModel.cancelEvents.emit(CancelResultEvent)
        // A null result skips the success state, so collectors see only the start and result
        // events.
        if (result != null) {
            viewModel.cancelEvents.emit(CancelSuccessViewState(result))
        }
    }
}
