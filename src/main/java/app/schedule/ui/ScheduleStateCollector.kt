/*
 * Routes each value of the auth repository's user flow into a StateCollector bound to the view
 * model.
 */
package app.schedule.ui

import app.articleedit.event.StateCollector
import ph.com.bellano.doctor.ui.main.schedule.ScheduleViewModel

class ScheduleStateCollector(
    val viewModel: ScheduleViewModel
) {
    suspend fun collect() {
        val collector = StateCollector(viewModel, 21)
        // Suspends until the user flow completes or the coroutine is cancelled.
        viewModel.authRepository.getUserFlow().collect(collector)
    }
}
