/*
 * Collects the view model's event flow into a StateCollector bound to the activity; this
 * shared-flow collection suspends until cancelled.
 */
package ui.main.hooks

import app.ui.state.StateCollector
import kotlinx.coroutines.flow.asSharedFlow
import ph.com.bellano.doctor.ui.main.MainActivity

class IncomingCallFlowJob(private val activity: MainActivity) {
    suspend fun run() {
        activity.viewModel.eventFlow.asSharedFlow().collect(StateCollector(activity, 28))
    }
}
