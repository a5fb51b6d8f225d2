package messagelist

import io.getstream.chat.android.models.Message

/**
 * A click on a message in the message list; true when handled.
 */
interface MessageClickListener {
    fun onMessageClick(message: Message): Boolean
}
