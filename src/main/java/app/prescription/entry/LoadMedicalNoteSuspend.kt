/*
 * Emits the record found for an id as a dialog state, or nothing when none is found.
 */
package app.prescription.entry

import ph.com.bellano.doctor.ui.clinicalnote.prescription.PrescriptionViewModel

suspend fun PrescriptionViewModel.loadMedicalNote(clinicalNoteId: String) {
  appointmentRepository.getRecord(clinicalNoteId)
    ?.let {
      eventFlow.emit(
        ShowMedicalNoteViewState(it)
      )
    }
}
