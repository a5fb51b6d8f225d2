/*
 * Collects the view model's event flow as a read-only shared flow and passes each event to a
 * StateCollector bound to the fragment.
 */
package app.leave.create

import app.articleedit.event.StateCollector
import kotlinx.coroutines.flow.asSharedFlow
import ph.com.bellano.doctor.ui.main.leave.create.CreateLeaveFragment

class LeaveEventCollector(
    private val fragment: CreateLeaveFragment
) {
    suspend fun collect() {
        val flow = fragment.viewModel.eventFlow.asSharedFlow()
        flow.collect(StateCollector(fragment, 6))
    }
}
