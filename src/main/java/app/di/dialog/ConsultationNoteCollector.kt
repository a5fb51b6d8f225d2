package app.di.dialog

import app.ui.state.StateCollector as DispatchFlowCollector
import kotlinx.coroutines.flow.asSharedFlow
import ph.com.bellano.doctor.ui.history.consultation.note.ConsultationNoteDialogFragment

class ConsultationNoteCollector(private val fragment : ConsultationNoteDialogFragment
) {
    /**
     * Never returns on its own, since a shared flow does not complete; cancel the coroutine to
     * stop.
     */
    suspend fun collect() {
        // 17 selects the consultation note handler of the shared collector
        fragment.viewModel.eventFlow.asSharedFlow().collect(DispatchFlowCollector(fragment, 17))
    }
}
