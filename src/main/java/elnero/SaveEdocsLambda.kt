/*
 * Issues the selected documents for an appointment, emitting saving before the repository call and
 * saved then dismiss after it.
 */
package elnero

import ph.com.bellano.doctor.ui.clinicalnote.confirmation.ElneRoViewModel

class SaveEdocsLambda(
    val issueOrder: Boolean,
    val issuePrescription: Boolean,
    val issueMedicalCertificate: Boolean,
    val model: ElneRoViewModel,
    val appointmentId: String,
) {
    suspend operator fun invoke() {
        // nothing selected: just close
        if (!issueOrder && !issuePrescription && !issueMedicalCertificate) {
            model.events.emit(DismissViewState)
            return
        }
        model.events.emit(SavingViewState)
        // If this call throws, the exception propagates before SavedViewState, so neither saved
        // nor dismiss is emitted.
        model.appointmentRepository.issueDocuments(appointmentId, issueOrder, issuePrescription, issueMedicalCertificate)
        model.events.emit(SavedViewState)
        model.events.emit(DismissViewState)
    }
}
