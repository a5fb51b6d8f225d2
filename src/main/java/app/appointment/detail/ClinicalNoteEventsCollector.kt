/*
 * Forwards each event from the view model's events flow to a StateCollector bound to the activity,
 * suspending while it collects.
 */
package app.appointment.detail

import app.ui.state.StateCollector
import kotlinx.coroutines.flow.asSharedFlow
import ph.com.bellano.doctor.ui.clinicalnote.ClinicalNoteActivity

class ClinicalNoteEventsCollector(private val activity: ClinicalNoteActivity) {

    suspend fun collectEvents() {
        activity.viewModel.events.asSharedFlow().collect(StateCollector(activity, 3))
    }
}
