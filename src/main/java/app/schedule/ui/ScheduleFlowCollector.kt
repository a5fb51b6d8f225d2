/*
 * Feeds each event emitted by the fragment's view model event flow into a StateCollector bound to
 * the fragment.
 */
package app.schedule.ui

import app.articleedit.event.StateCollector
import kotlinx.coroutines.flow.asSharedFlow
import ph.com.bellano.doctor.ui.main.schedule.ScheduleFragment

class ScheduleFlowCollector(
    val fragment: ScheduleFragment
) {
    suspend fun collect() {
        val collector = StateCollector(fragment, 20)
        // Collecting a shared flow never completes normally, so this call suspends until the
        // calling coroutine is cancelled.
        fragment.viewModel.eventFlow.asSharedFlow().collect(collector)
    }
}
