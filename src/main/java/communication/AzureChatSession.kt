package communication

import app.calling.ChatParticipant
import app.calling.ChatThreadStatusJob
import chat5.ChatMessage
import com.azure.android.communication.chat.ChatClient
import com.azure.android.communication.chat.ChatThreadClient
import java.time.ZoneId
import kotlinx.coroutines.CoroutineScope

/**
 * The live chat's session over the Azure Communication chat thread of the doctor (userId) and the
 * patient (otherUserId): connect joins the thread with the user's token and then delivers its
 * messages until the scope ends.
 */
class AzureChatSession(val scope: CoroutineScope) : ChatParticipant() {

    var userId: String = ""

    var token: String = ""

    var otherUserId: String = ""

    private var threadClient: ChatThreadClient? = null

    suspend fun connect() {
        try {
            threadClient = ChatClient(token).createChatThread(topic = "consultation", participantIds = listOf(userId, otherUserId))
        } catch (e: IllegalArgumentException) {
            connectionListener?.onConnectionFailed()
            return
        }
        threadId = threadClient!!.chatThreadId
        ChatThreadStatusJob(this).run(scope)
        threadClient!!.messages.collect { message ->
            val chatMessage = ChatMessage(
                message.content,
                message.createdOn.atZoneSameInstant(ZoneId.systemDefault()).toLocalDateTime(),
                message.senderId
            )
            connectionListener?.onMessageReceived(chatMessage)
            chatListeners.forEach { it.onMessageReceived(chatMessage) }
        }
    }

    /**
     * Sends a message the screen has already shown to the thread, with its own time, so the copy
     * the thread hands back is the same message; nothing is sent before connect has joined one.
     */
    fun sendMessage(message: ChatMessage) {
        threadClient?.sendMessage(message.message, userId, message.dateTime.atZone(ZoneId.systemDefault()).toOffsetDateTime())
    }
}
