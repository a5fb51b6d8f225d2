package app.messagelist

import listitems.MessageListItem

/**
 * A wrapper data class that holds a list of message list items along with related state.
 *
 * @property items The list of message list items.
 * @property hasNewMessages Indicates whether there are new messages.
 * @property isTyping Indicates whether someone is typing.
 * @property isThread Indicates whether this message list is a thread.
 * @property endOfNewMessagesReached Indicates whether the end of the new messages has been reached.
 */
data class MessageListItemWrapper(
    val items: List<MessageListItem>,
    val hasNewMessages: Boolean,
    val isTyping: Boolean,
    val isThread: Boolean,
    val endOfNewMessagesReached: Boolean,
) {
    /**
     * Only the item count and the first item's text are printed, keeping output short for long
     * lists; an empty list shows null.
     */
    override fun toString(): String = "MessageListItemWrapper(" +
            "endOfNewMessagesReached=$endOfNewMessagesReached, " +
            "hasNewMessages=$hasNewMessages, " +
            "items=${items.size}, first: ${items.firstOrNull()?.text()}, " +
            "isTyping=$isTyping, " +
            "isThread=$isThread)"
}
