/*
 * Routes a click on a plain-text message view to the message list's listeners by type: 0 sends the
 * entry's message to messageClickListener, 1 sends that message's user to userClickListener.
 */
package app.chat.listeners

import android.view.View
import io.getstream.chat.android.ui.feature.messages.list.adapter.viewholder.impl.MessagePlainTextViewHolder
import messagelist.MessageEntry
import messagelist.MessageListAdaptee
import messagelist.NavigationEvent

class PlainTextClickListener(
    private val container: NavigationEvent,
    private val viewHolder: MessagePlainTextViewHolder,
    private val type: Int,
) : View.OnClickListener {
    override fun onClick(v: View) {
        // Any type other than 0 or 1 acts like 0. container and viewHolder.c() are cast on every
        // click, so either cast throws if the object has another type.
        when (this.type) {
            0 -> {
                (container as MessageListAdaptee).messageClickListener()
                    .onMessageClick((viewHolder.c() as MessageEntry).message)
            }

            1 -> {
                (container as MessageListAdaptee).userClickListener()
                    .onUserClick((viewHolder.c() as MessageEntry).message.user)
            }

            else -> {
                (container as MessageListAdaptee).messageClickListener()
                    .onMessageClick((viewHolder.c() as MessageEntry).message)
            }
        }
    }
}
