// Library internals R8 merged into StateCollector (kind 0: a state holder's latest-snapshot setter; kind 1: Stream Chat
// client's sync-event batch handler (ChatEventHandler, EventBatch, StreamLog priorities); kind 2: Stream Chat UI's
// message-list new-message marker (MessageListState, MessageItem, MessageListViewModel)): no served package or stand-in
// has these internals and no app code collects with kinds 0-2, so they stay out of the build (tools/unbuilt.txt); the
// branches and the two functions they call are kept here as they stood in StateCollector.
package app.ui.state

import io.getstream.chat.android.models.Message

internal class StateCollectorLibraryKinds(val target: Any, val kind: Int) {

    suspend fun emit(value: Any?) {
        when (kind) {
            0 -> (target as StateHolder).latest.set(value as Snapshot)
            1 -> handleSyncEvents(value)
            2 -> applyLatestMessage(value)
        }
    }

    /**
     * Logs the batch size only when INFO is loggable, then hands the whole list over as one batch.
     * An empty list is still logged and passed on.
     */
    private suspend fun handleSyncEvents(value: Any?) {
        val events = value as List<*>
        val handler = target as chatevent.ChatEventHandler
        val logger = handler.logger
        if (logger.validator.isLoggable(streamlog.LogPriority.INFO, logger.tag)) {
            logger.delegate.log(
                streamlog.LogPriority.INFO,
                logger.tag,
                "[onSyncEventsReceived] events.size: " + events.size,
                null
            )
        }
        handler.handleBatch(chatbatch.EventBatch(events, true))
    }

    /**
     * Publishes the list state with a new-message marker derived from the last MessageItem. Items
     * of other types are skipped, and the message is null when there is none.
     */
    private fun applyLatestMessage(value: Any?) {
        val state = value as messagelist.MessageListState
        val lastMessageItem = state.items.lastOrNull { it is messagelist.MessageItem } as messagelist.MessageItem?
        val message: Message? = lastMessageItem?.message
        val viewModel = target as messagescreen.MessageListViewModel
        val newMessageState = viewModel.newMessageStateOf(message, viewModel.lastNotifiedMessage)
        // The state is always replaced, so a null result clears any earlier marker. This
        // comparison still sees the previous lastNotifiedMessage.
        viewModel.state.value = state.copy(newMessageState = newMessageState)
        // lastNotifiedMessage advances only when a marker was produced. A null result keeps
        // comparing later messages against the last one that did produce a marker.
        if (newMessageState != null) {
            viewModel.lastNotifiedMessage = message
        }
    }
}
