/*
 * Forwards the view model's call events to a StateCollector bound to the activity, suspending for
 * the whole time the events are collected.
 */
package app.consultation.call

import app.ui.state.StateCollector
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.flow.asSharedFlow
import ph.com.bellano.doctor.ui.communication.call.ConsultationCallActivity

class CallEventCollectJob(
    private val activity: ConsultationCallActivity
) : suspend (CoroutineScope) -> Unit {
    override suspend fun invoke(scope: CoroutineScope) {
        val callEventCollector = StateCollector(activity, 10)
        // Collecting a shared flow never completes normally, so this call suspends until the
        // calling coroutine is cancelled.
        activity.viewModel.callEvents.asSharedFlow().collect(callEventCollector)
    }
}
