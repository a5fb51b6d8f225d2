/*
 * Looks up the consultation record by id and emits it as a view state; a null record emits no
 * event at all.
 */
package clinicalnote.finalize.coroutines

import ph.com.bellano.doctor.ui.clinicalnote.finalize.FinalizeConsultationViewModel

class FetchConsultationLambda(
    val viewModel: FinalizeConsultationViewModel,
    val consultationId: String
) {
    suspend operator fun invoke() {
        viewModel.appointmentRepository.getRecord(consultationId)?.let {
            viewModel.events.emit(ShowMedicalNoteViewState(it))
        }
    }
}
