/*
 * Emits the call's opening view state. A video call goes straight to CallSpec. Any other call
 * first shows ConnectingCall, refreshes the appointment, then emits CallSpec if a result came back
 * or FileSource if it came back null.
 */
package app.consultation.call

import app.coroutine.NetworkUtils
import app.appointment.repo.RefreshAppointment
import ph.com.bellano.doctor.ui.communication.call.ConsultationCallViewModel

class CallStatusCollector(
    val isVideoCall: Boolean,
    val viewModel: ConsultationCallViewModel,
    val appointmentId: String
) {
    suspend fun collect() {
        if (!isVideoCall) {
            viewModel.viewState.emit(ConnectingCall)
            val clinicRepository = viewModel.appointmentRepository
            val doctorAppointment = NetworkUtils.runOrNull {
                RefreshAppointment(clinicRepository, appointmentId)()
            }
            // The refreshed appointment is only checked for null and is never passed on.
            if (doctorAppointment != null) {
                viewModel.viewState.emit(
                    CallSpec
                )
            } else {
                viewModel.viewState.emit(
                    FileSource
                )
            }
        } else {
            viewModel.viewState.emit(
                CallSpec
            )
        }
    }
}
