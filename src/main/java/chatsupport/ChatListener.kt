package chatsupport

import chat5.ChatMessage

/**
 * Hears the messages of the chat thread a session joined.
 */
interface ChatListener {
    fun onMessageReceived(message: ChatMessage)
}
