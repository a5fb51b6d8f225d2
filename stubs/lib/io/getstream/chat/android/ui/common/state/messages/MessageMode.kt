// Stands for Stream Chat UI's MessageMode: the main list or a thread under a parent message.
package io.getstream.chat.android.ui.common.state.messages

import io.getstream.chat.android.models.Message

sealed class MessageMode {
    object Normal : MessageMode()

    data class MessageThread(val parentMessage: Message) : MessageMode()
}
