package messagelist

import io.getstream.chat.android.models.Message

/**
 * A click on a message's reply action; true when handled.
 */
interface ReplyMessageClickListener {
    fun onReplyClick(message: Message): Boolean
}
