package chatlive

import androidx.lifecycle.lifecycleScope
import chat5.ChatMessage
import kotlinx.coroutines.launch
import ph.com.bellano.doctor.ui.communication.chat.live.ConsultationChatLiveActivity

/**
 * Hands the chat session's connection to its screen: the messages of the thread go into the
 * screen's list, a failed connection shows its dialog.
 */
class ChatConnectionHandler(val activity: ConsultationChatLiveActivity) {

    fun onMessageReceived(message: ChatMessage) {
        activity.lifecycleScope.launch { activity.adapter.data.add(message) }
    }

    fun onConnectionFailed() {
        activity.lifecycleScope.launch { activity.onChatConnectionFailed() }
    }
}
