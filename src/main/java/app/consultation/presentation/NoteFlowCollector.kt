package app.consultation.presentation

import app.ui.state.StateCollector
import kotlinx.coroutines.flow.asSharedFlow
import ph.com.bellano.doctor.ui.clinicalnote.consultation.ConsultationNoteFragment

/**
 * Collects the consultation-note ViewState updates emitted on the shared flow.
 */
class NoteFlowCollector(val fragment: ConsultationNoteFragment) {
    suspend operator fun invoke() {
        // Collecting a shared flow never completes normally; this suspends until the calling scope
        // is cancelled.
        fragment.viewModel.events.asSharedFlow().collect(StateCollector(fragment, 7))
    }
}
