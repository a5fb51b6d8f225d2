/*
 * Fetches the appointment's medical note and emits it as a ShowMedicalNoteViewState; when no note
 * is found, nothing is emitted.
 */
package elnero

import app.model.MedicalNote
import ph.com.bellano.doctor.ui.clinicalnote.confirmation.ElneRoViewModel

class LoadMedicalNoteLambda(val model: ElneRoViewModel, val appointmentId: String) {
    suspend operator fun invoke() {
        model.appointmentRepository.getRecord(id = appointmentId)?.let { medicalNote: MedicalNote ->
            model.events.emit(ShowMedicalNoteViewState(medicalNote = medicalNote))
        }
    }
}
