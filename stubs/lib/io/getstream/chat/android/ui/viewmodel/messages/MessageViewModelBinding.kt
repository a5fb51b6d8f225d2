// Stands for Stream Chat UI's bindView functions: join each view model to its view for the owner's lifetime.
@file:JvmName("MessageViewModelBinding")

package io.getstream.chat.android.ui.viewmodel.messages

import androidx.lifecycle.LifecycleOwner
import io.getstream.chat.android.ui.common.state.messages.MessageMode
import io.getstream.chat.android.ui.feature.messages.composer.MessageComposerView
import io.getstream.chat.android.ui.feature.messages.header.MessageListHeaderView
import io.getstream.chat.android.ui.feature.messages.list.MessageListView

fun MessageListHeaderViewModel.bindView(view: MessageListHeaderView, lifecycleOwner: LifecycleOwner) {
    // In this stub an unnamed channel is titled with its id, while Stream Chat UI builds the title
    // from member names.
    channel.observe(lifecycleOwner) { channel -> view.setTitle(channel.name.ifEmpty { channel.id }) }
    activeThread.observe(lifecycleOwner) { thread -> view.setSubtitle(thread?.text ?: "") }
}

fun MessageListViewModel.bindView(view: MessageListView, lifecycleOwner: LifecycleOwner) {
    messages.observe(lifecycleOwner) { list ->
        val threadParent = (mode.value as? MessageMode.MessageThread)?.parentMessage
        view.displayNewMessages(
            if (threadParent == null) list.filter { it.parentId == null }
            else list.filter { it.id == threadParent.id || it.parentId == threadParent.id }
        )
    }
    view.setThreadClickListener { message -> onEvent(MessageListViewModel.Event.ThreadModeEntered(message)) }
}

fun MessageComposerViewModel.bindView(view: MessageComposerView, lifecycleOwner: LifecycleOwner) {
    messageInput.observe(lifecycleOwner) { text -> view.renderInput(text) }
    view.setSendMessageButtonClickListener {
        setMessageInput(view.inputEditText.text.toString())
        sendMessage()
    }
}
