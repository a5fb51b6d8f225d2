// Stands for Stream Chat UI's MessageListHeaderViewModel: the channel shown in the header and the thread open in it.
package io.getstream.chat.android.ui.viewmodel.messages

import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.ViewModel
import io.getstream.chat.android.client.ChatClient
import io.getstream.chat.android.models.Channel
import io.getstream.chat.android.models.Message

class MessageListHeaderViewModel(val cid: String, private val chatClient: ChatClient) : ViewModel() {

    private val _channel = MutableLiveData<Channel>()
    val channel: LiveData<Channel> = _channel
    private val _activeThread = MutableLiveData<Message?>(null)
    val activeThread: LiveData<Message?> = _activeThread

    init {
        // The channel is fetched once here and not kept updated by events as in Stream's view
        // model.
        chatClient.channel(cid).watch().enqueue { result -> result.getOrNull()?.let { _channel.value = it } }
    }

    fun setActiveThread(message: Message) {
        _activeThread.value = message
    }

    fun resetThread() {
        _activeThread.value = null
    }
}
