/*
 * Forwards the fragment's view model events to a collector bound to the fragment.
 */
package leave.detail.support

import app.articleedit.event.StateCollector
import kotlinx.coroutines.flow.asSharedFlow
import ph.com.bellano.doctor.ui.main.leave.detail.LeaveDetailFragment

class LeaveDetailCollector(
    val fragment: LeaveDetailFragment
) {

    suspend fun collectEvents() {
        // A shared flow's collect never returns normally, so this suspends until the calling
        // coroutine is cancelled.
        fragment.viewModel.events.asSharedFlow()
            .collect(StateCollector(fragment, 7))
    }
}
