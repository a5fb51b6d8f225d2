/*
 * Collects every event from a read-only view of the view model's event flow into a StateCollector
 * bound to the activity.
 */
package consultation.chat.live

import kotlinx.coroutines.flow.asSharedFlow
import ph.com.bellano.doctor.ui.communication.chat.live.ConsultationChatLiveActivity
import app.ui.state.StateCollector

class ChatMessageCollectJob(private val activity: ConsultationChatLiveActivity) {

    suspend fun run() {
        activity.viewModel.eventFlow.asSharedFlow().collect(StateCollector(activity, 12))

    }
}
