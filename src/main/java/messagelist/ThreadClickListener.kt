package messagelist

import io.getstream.chat.android.models.Message

/**
 * A click that opens a message's thread to reply in it; true when handled.
 */
interface ThreadClickListener {
    fun onReplyClick(message: Message): Boolean
}
