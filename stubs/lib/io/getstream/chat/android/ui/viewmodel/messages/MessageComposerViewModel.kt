// Stands for Stream Chat UI's MessageComposerViewModel: the text being written, its attachments, and sending it to the channel (in a thread when one is open).
package io.getstream.chat.android.ui.viewmodel.messages

import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.ViewModel
import io.getstream.chat.android.client.ChatClient
import io.getstream.chat.android.models.Attachment
import io.getstream.chat.android.models.Message
import io.getstream.chat.android.ui.common.state.messages.MessageMode

class MessageComposerViewModel(val cid: String, private val chatClient: ChatClient) : ViewModel() {

    private val _messageInput = MutableLiveData("")
    val messageInput: LiveData<String> = _messageInput
    private val _selectedAttachments = MutableLiveData<List<Attachment>>(emptyList())
    val selectedAttachments: LiveData<List<Attachment>> = _selectedAttachments
    private val _messageMode = MutableLiveData<MessageMode>(MessageMode.Normal)
    val messageMode: LiveData<MessageMode> = _messageMode
    private var editedMessage: Message? = null
    private val _lastSentMessage = MutableLiveData<Message?>(null)
    val lastSentMessage: LiveData<Message?> = _lastSentMessage

    fun setMessageInput(value: String) {
        _messageInput.value = value
    }

    fun addSelectedAttachments(attachments: List<Attachment>) {
        _selectedAttachments.value = (_selectedAttachments.value ?: emptyList()) + attachments
    }

    fun removeSelectedAttachment(attachment: Attachment) {
        _selectedAttachments.value = (_selectedAttachments.value ?: emptyList()) - attachment
    }

    fun setMessageMode(mode: MessageMode) {
        _messageMode.value = mode
    }

    fun leaveThread() {
        _messageMode.value = MessageMode.Normal
    }

    /** Puts a sent message back in the composer; sending then replaces it. */
    fun editMessage(message: Message) {
        editedMessage = message
        _messageInput.value = message.text
    }

    fun sendMessage() {
        val text = _messageInput.value ?: ""
        val attachments = _selectedAttachments.value ?: emptyList()
        if (text.isBlank() && attachments.isEmpty()) return
        val parentId = (_messageMode.value as? MessageMode.MessageThread)?.parentMessage?.id
        // Here an edited message goes out through the send call again with its old id, while
        // Stream's composer saves edits through its update message call.
        val message = (editedMessage ?: Message()).copy(text = text, attachments = attachments, parentId = parentId)
        chatClient.channel(cid).sendMessage(message).enqueue { result ->
            result.getOrNull()?.let { _lastSentMessage.value = it }
        }
        editedMessage = null
        _messageInput.value = ""
        _selectedAttachments.value = emptyList()
    }
}
