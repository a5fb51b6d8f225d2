/*
 * Saves a consultation note through the repository when hasNoteChanged reports a difference or the
 * save is manual, with preview loading events around the save. It then emits a further event
 * chosen by the save mode's position in its enum.
 */
package app.consultation.presentation

import app.appointment.detail.SaveMode
import app.coroutine.NetworkUtils.runOrNull
import java.time.LocalDateTime
import ph.com.bellano.doctor.ui.clinicalnote.consultation.ConsultationNoteViewModel

/**
 * Saves the note when there is any change or manual save is requested,
 * then emits the view state that belongs to the save mode.
 */
class SaveNoteCoroutine(val viewModel: ConsultationNoteViewModel) {
    suspend fun invoke(diagnosis: String?, subjective: String?, isFinal: Boolean?, isSigned: Boolean?, objective: String?, plan: String?, icd10: List<*>?, isDraft: Boolean?, isLocked: Boolean?, lastEdited: LocalDateTime?, saveMode: SaveMode) {
        when {
            ConsultationNoteViewModel.hasNoteChanged(viewModel, diagnosis, subjective, isFinal, isSigned, objective, plan, icd10, isDraft, isLocked, lastEdited) || (saveMode == SaveMode.MANUAL_SAVE) -> {
                viewModel.events.emit(ShowPreviewLoading)
                runOrNull {
                    viewModel.appointmentRepository.saveNote(
                        diagnosis, subjective, isFinal, isSigned, objective, plan, icd10, isDraft, isLocked, lastEdited
                    )
                }
                // Emitted after the save call returns, so the preview loading shown above is
                // cleared.
                viewModel.events.emit(HidePreviewLoading)
            }
        }
        // The event is chosen by enum position rather than name, so reordering SaveMode changes
        // which event each mode sends. An ordinal above 4 emits nothing.
        when (saveMode.ordinal) {
            0 -> viewModel.events.emit(HideLoadingView)
            1 -> viewModel.events.emit(ShowAgreementsButtonView)
            2 -> viewModel.events.emit(HideAgreementsButtonView)
            3 -> viewModel.events.emit(ShowLoadingView)
            4 -> viewModel.events.emit(ShowUnsavedView)
        }
    }
}
