/*
 * Calls the repository's setActive with the id and false between loading events, then emits a
 * detail state only when that call returns an appointment.
 */
package app.ui.flows

import ph.com.bellano.doctor.ui.history.consultation.certificate.MedicalCertificateViewModel

class AppointmentLoadCoroutine(
    private val model: MedicalCertificateViewModel,
    private val appointmentId: String) {
    suspend fun load() {
        model.eventFlow.emit(ShowLoadingEvent)

        val appointment = model.appointmentRepository.setActive(this.appointmentId, false)
        model.eventFlow.emit(HideLoadingEvent)

        if (appointment == null) {
            return
        }

        model.eventFlow.emit(ShowAppointmentDetailViewState(appointment))
    }
}
