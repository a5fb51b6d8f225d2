/*
 * Feeds every view-model event into a StateCollector for the fragment; collecting a shared flow
 * never completes, so collect() suspends until cancelled.
 */
package clinicalnote.finalize.coroutines

import app.ui.state.StateCollector
import kotlinx.coroutines.flow.asSharedFlow
import ph.com.bellano.doctor.ui.clinicalnote.finalize.FinalizeConsultationDialogFragment

class FinalizeEventCollector(val fragment: FinalizeConsultationDialogFragment) {

    suspend fun collect() {
        fragment.viewModel.events
            .asSharedFlow()
            .collect(StateCollector(fragment, 8))
    }
}
