/*
 * Looks up the appointment's medical note and emits a CloseRequestedViewState saying whether any
 * document the note holds is still unissued; if no note is found, it reports nothing pending.
 */
package elnero

import ph.com.bellano.doctor.ui.clinicalnote.confirmation.ElneRoViewModel

class CheckPendingDocumentsLambda(val model: ElneRoViewModel, val appointmentId: String) {
    suspend operator fun invoke() {
        val medicalNote = model.appointmentRepository.getRecord(id = appointmentId)
        if (medicalNote == null) {
            model.events.emit(CloseRequestedViewState(false))
        } else {
            // a document is pending when the note has it but it has not been issued yet
            val orderPending = medicalNote.hasOrders() && !medicalNote.isIssueOrder
            val prescriptionPending = medicalNote.hasPrescriptions() && !medicalNote.isIssuePrescription
            val medicalCertificatePending = medicalNote.hasRecommendation() && !medicalNote.isIssueMedicalCertificate
            // One pending kind is enough: a note with unissued prescriptions but issued orders
            // gives true.
            model.events.emit(CloseRequestedViewState(medicalCertificatePending || prescriptionPending || orderPending))
        }
    }
}
