package app.consultation.presentation

import ph.com.bellano.doctor.ui.clinicalnote.consultation.ConsultationNoteViewModel

/**
 * Loads a medical note by ID and emits it as a ViewState when found.
 */
class LoadMedicalNoteCoroutine(
    val viewModel: ConsultationNoteViewModel,
    val noteId: String
) {
    suspend operator fun invoke() {
        // When no record exists for noteId, nothing is emitted and the current view state stays as
        // it is.
        viewModel.appointmentRepository.getRecord(noteId)?.let {
            viewModel.events.emit(ShowMedicalNoteViewState(it))
        }
    }
}
