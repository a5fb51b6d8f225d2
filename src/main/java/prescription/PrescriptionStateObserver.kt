/*
 * Collects the prescription view model's events and passes each one to a StateCollector built with
 * the fragment and 19. Collecting a SharedFlow never completes, so observe suspends until its
 * coroutine is cancelled.
 */
package prescription

import kotlinx.coroutines.flow.asSharedFlow
import ph.com.bellano.doctor.ui.history.consultation.prescription.PrescriptionDialogFragment
import app.ui.state.StateCollector

class PrescriptionStateObserver(private val fragment: PrescriptionDialogFragment) {

    suspend fun observe() {
        fragment.viewModel.events
                .asSharedFlow()
                .collect(StateCollector(fragment, 19))
    }
}
