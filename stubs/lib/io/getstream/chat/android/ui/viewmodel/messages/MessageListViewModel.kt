// Stands for Stream Chat UI's MessageListViewModel: a channel's messages, kept up to date from the client's events; back leaves a thread or navigates up.
package io.getstream.chat.android.ui.viewmodel.messages

import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.ViewModel
import io.getstream.chat.android.client.ChatClient
import io.getstream.chat.android.client.events.ChannelDeletedEvent
import io.getstream.chat.android.client.events.ChatEvent
import io.getstream.chat.android.client.events.NewMessageEvent
import io.getstream.chat.android.client.utils.observable.Disposable
import io.getstream.chat.android.models.Message
import io.getstream.chat.android.ui.common.state.messages.MessageMode

class MessageListViewModel(val cid: String, private val chatClient: ChatClient) : ViewModel() {

    private val _messages = MutableLiveData<List<Message>>(emptyList())
    val messages: LiveData<List<Message>> = _messages
    private val _mode = MutableLiveData<MessageMode>(MessageMode.Normal)
    val mode: LiveData<MessageMode> = _mode
    private val _state = MutableLiveData<State>(State.Loading)
    val state: LiveData<State> = _state
    private val subscription: Disposable

    init {
        subscription = chatClient.subscribe { event: ChatEvent ->
            when (event) {
                is NewMessageEvent -> if (event.cid == cid) {
                    // Only new messages and channel deletion are applied here, not the edits,
                    // deletions and reactions that Stream's view model takes from events.
                    post { _messages.value = (_messages.value ?: emptyList()).filterNot { it.id == event.message.id } + event.message }
                }
                is ChannelDeletedEvent -> if (event.cid == cid) post { _messages.value = emptyList() }
                else -> Unit
            }
        }
        chatClient.channel(cid).watch().enqueue { result ->
            val channel = result.getOrNull()
            if (channel != null) {
                _messages.value = channel.messages
                _state.value = State.Result
            } else {
                _state.value = State.Error(result.errorOrNull()?.message ?: "")
            }
        }
    }

    fun onEvent(event: Event) {
        // Entering a thread only changes mode here, and messages still hold the channel's list,
        // while Stream's view model shows the thread's replies.
        when (event) {
            is Event.BackButtonPressed -> {
                if (_mode.value is MessageMode.MessageThread) {
                    _mode.value = MessageMode.Normal
                } else {
                    _state.value = State.NavigateUp
                }
            }
            is Event.ThreadModeEntered -> _mode.value = MessageMode.MessageThread(event.parentMessage)
        }
    }

    private fun post(block: () -> Unit) {
        if (android.os.Looper.myLooper() == android.os.Looper.getMainLooper()) block()
        else android.os.Handler(android.os.Looper.getMainLooper()).post(block)
    }

    override fun onCleared() {
        subscription.dispose()
    }

    sealed class State {
        object Loading : State()
        object Result : State()
        data class Error(val message: String) : State()
        object NavigateUp : State()
    }

    sealed class Event {
        object BackButtonPressed : Event()
        data class ThreadModeEntered(val parentMessage: Message) : Event()
    }
}
