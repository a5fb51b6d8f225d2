/*
 * Passes each event from the view model's shared flow to a StateCollector bound to the fragment;
 * invoke suspends until cancelled, since a shared flow never completes.
 */
package elnero

import app.ui.state.StateCollector
import kotlinx.coroutines.flow.asSharedFlow
import ph.com.bellano.doctor.ui.clinicalnote.confirmation.ElneRoDialogFragment

class ViewEventCollector(
    private val fragment: ElneRoDialogFragment
) {
    suspend operator fun invoke() {
        val viewModel = fragment.viewModel
        val events = viewModel.events.asSharedFlow()
        events.collect(
            collector = StateCollector(fragment, 6),
        )
    }
}
