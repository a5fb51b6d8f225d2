// Stands for Stream Chat UI's MessageListViewModelFactory: the header, list and composer view models of one channel.
package io.getstream.chat.android.ui.viewmodel.messages

import android.content.Context
import androidx.lifecycle.ViewModel
import androidx.lifecycle.ViewModelProvider
import io.getstream.chat.android.client.ChatClient

/**
 * Context is never read in this stub, whereas Stream Chat UI's factory uses it to build the view
 * models' helpers.
 */
class MessageListViewModelFactory @JvmOverloads constructor(
    private val context: Context,
    private val cid: String,
    private val chatClient: ChatClient = ChatClient.instance(),
) : ViewModelProvider.Factory {

    @Suppress("UNCHECKED_CAST")
    override fun <T : ViewModel> create(modelClass: Class<T>): T = when (modelClass) {
        MessageListHeaderViewModel::class.java -> MessageListHeaderViewModel(cid, chatClient)
        MessageListViewModel::class.java -> MessageListViewModel(cid, chatClient)
        MessageComposerViewModel::class.java -> MessageComposerViewModel(cid, chatClient)
        else -> throw IllegalArgumentException("MessageListViewModelFactory can only create instances of the header, list and composer view models")
    } as T
}
