/*
 * Collects the view model's sharedEvents into CalendarFlowCollector kind 1; collect on a shared
 * flow returns only when its coroutine is cancelled.
 */
package app.calendar2

import kotlinx.coroutines.flow.asSharedFlow
import ph.com.bellano.doctor.ui.main.calendar.CalendarFragment

class CalendarFlowCollector2(private val fragment: CalendarFragment) {

    suspend fun execute() {
        val defaultPosition = CalendarFragment.DEFAULT_POSITION
        val flow = fragment.viewModel.sharedEvents.asSharedFlow()
        flow.collect(CalendarFlowCollector(fragment, 1))
    }
}
