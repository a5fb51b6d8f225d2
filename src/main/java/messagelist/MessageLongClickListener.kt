package messagelist

import io.getstream.chat.android.models.Message

/**
 * A long click on a message in the message list; true when handled.
 */
interface MessageLongClickListener {
    fun onMessageLongClick(message: Message): Boolean
}
