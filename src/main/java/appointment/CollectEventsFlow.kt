/*
 * Collects the view model's events into a StateCollector built for the fragment; since the flow is
 * shared, the call never returns normally.
 */
package appointment

import app.articleedit.event.StateCollector
import kotlinx.coroutines.flow.asSharedFlow
import ph.com.bellano.doctor.ui.main.appointment.list.AppointmentFragment

suspend fun collectEventsFlow(
    fragment: AppointmentFragment
) {
    fragment.viewModel.eventFlow.asSharedFlow().collect(StateCollector(fragment, 2))
}
