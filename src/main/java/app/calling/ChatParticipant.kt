package app.calling

import chatlive.ChatConnectionHandler
import chatsupport.ChatListener

/**
 * The live chat screen's side of a chat thread: the thread it joined (empty until it has one),
 * the handler told about its connection and the listeners told about each message.
 */
abstract class ChatParticipant {

    var threadId: String = ""

    var connectionListener: ChatConnectionHandler? = null

    val chatListeners = mutableListOf<ChatListener>()

    fun registerChatListener(listener: ChatListener) {
        chatListeners.add(listener)
    }
}
