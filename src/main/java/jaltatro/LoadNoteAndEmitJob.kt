/*
 * Fetches the appointment's record and emits it as a ShowMedicalNoteViewState; a null record emits
 * nothing.
 */
package jaltatro

import ph.com.bellano.doctor.ui.clinicalnote.warning.JaltaTroViewModel

suspend fun JaltaTroViewModel.loadNoteAndEmitJob(
    appointmentId: String
) {
    val note = appointmentRepository.getRecord(appointmentId)
    if (note != null) eventFlow.emit(
        ShowMedicalNoteViewState(medicalNote = note)
    )
}
