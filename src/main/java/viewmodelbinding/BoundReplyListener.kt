package viewmodelbinding

import io.getstream.chat.android.ui.viewmodel.messages.MessageListViewModel
import messagelist.MessageReplyListener

/**
 * Hands a message list's reply clicks to its view model.
 */
class BoundReplyListener(val viewModel: MessageListViewModel) : MessageReplyListener
