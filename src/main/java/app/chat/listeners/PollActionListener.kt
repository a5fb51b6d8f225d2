/*
 * Forwards a poll action to one of two listeners on the view holder's container: type 0 uses
 * pollClickListener, any other type uses secondaryPollClickListener cast to
 * SecondaryPollClickAdapter. The poll passed on is the one given to the constructor, not the
 * invoked argument.
 */
package app.chat.listeners

import io.getstream.chat.android.models.Poll
import io.getstream.chat.android.ui.feature.messages.list.adapter.viewholder.impl.PollViewHolder
import messagelist.MessageListAdaptee
import polllisteners.SecondaryPollClickAdapter

class PollActionListener(
    private val viewHolder: PollViewHolder,
    private val poll: Poll,
    private val type: Int,
) : (Any?) -> Unit {
    override fun invoke(input: Any?) {
        when (this.type) {
            0 -> {
                // This cast only checks the argument; it throws if input is null or not a Poll.
                input as Poll
                val container = viewHolder.f
                // When viewHolder.f or the chosen listener is null, the action is dropped.
                if (container != null) {
                    (container as MessageListAdaptee).pollClickListener?.onPollClick(poll)
                }
            }

            else -> {
                input as Poll
                val container = viewHolder.f
                if (container != null) {
                    val listener = (container as MessageListAdaptee).secondaryPollClickListener
                    if (listener != null) {
                        (listener as SecondaryPollClickAdapter).onPollClick(poll)
                    }
                }
            }
        }
    }
}
