package messagefilter

import io.getstream.chat.android.models.Message

/**
 * Decides whether a chat message is let through.
 */
interface MessageFilter {
    fun accept(message: Message): Boolean
}
