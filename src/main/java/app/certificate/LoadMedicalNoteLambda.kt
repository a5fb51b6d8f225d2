/*
 * Looks up a medical note by id and emits it as a ShowMedicalNoteViewState; a null lookup emits
 * nothing.
 */
package app.certificate

import ph.com.bellano.doctor.ui.clinicalnote.certificate.CertificateViewModel

class LoadMedicalNoteLambda(
    private val model: CertificateViewModel,
    private val noteId: String
) {
    suspend operator fun invoke() {
        model.appointmentRepository.getRecord(noteId)
            ?.let { model.eventFlow.emit(ShowMedicalNoteViewState(it)) }
    }
}
