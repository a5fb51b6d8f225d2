/*
 * Feeds each event from the view model's eventFlow into a StateCollector for the fragment, and
 * invoke suspends until its coroutine is cancelled.
 */
package app.chathistory

import app.ui.state.StateCollector
import kotlinx.coroutines.flow.asSharedFlow
import ph.com.bellano.doctor.ui.communication.chat.history.ConsultationChatHistoryFragment

class ChatEventCollector constructor(private val fragment: ConsultationChatHistoryFragment) {
    suspend operator fun invoke() {
        fragment.viewModel
            .eventFlow
            .asSharedFlow()
            .collect(StateCollector(fragment, 11))
    }
}
