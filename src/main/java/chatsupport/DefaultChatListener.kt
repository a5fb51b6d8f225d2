package chatsupport

import android.util.Log
import chat5.ChatMessage

/**
 * The listener every live chat session gets: it logs each message the thread delivers.
 */
class DefaultChatListener : ChatListener {
    override fun onMessageReceived(message: ChatMessage) {
        Log.d("ChatListener", "message from ${message.senderExternalId} at ${message.dateTime}")
    }
}
