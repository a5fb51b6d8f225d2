/*
 * Declares one bind hook for each message view holder kind, each taking that holder and the
 * MessageItem to show. Subclasses must implement every hook except the poll one, which by default
 * leaves the holder untouched. Which hook runs for a given holder is decided by the caller, not
 * here.
 */
package app.chat.viewholder

import app.chat.model.MessageItem
import io.getstream.chat.android.ui.feature.messages.list.adapter.viewholder.impl.CustomAttachmentsViewHolder
import io.getstream.chat.android.ui.feature.messages.list.adapter.viewholder.impl.FileAttachmentsViewHolder
import io.getstream.chat.android.ui.feature.messages.list.adapter.viewholder.impl.GiphyAttachmentViewHolder
import io.getstream.chat.android.ui.feature.messages.list.adapter.viewholder.impl.GiphyViewHolder
import io.getstream.chat.android.ui.feature.messages.list.adapter.viewholder.impl.LinkAttachmentsViewHolder
import io.getstream.chat.android.ui.feature.messages.list.adapter.viewholder.impl.MediaAttachmentsViewHolder
import io.getstream.chat.android.ui.feature.messages.list.adapter.viewholder.impl.MessageDeletedViewHolder
import io.getstream.chat.android.ui.feature.messages.list.adapter.viewholder.impl.MessagePlainTextViewHolder
import io.getstream.chat.android.ui.feature.messages.list.adapter.viewholder.impl.PollViewHolder

abstract class MessageViewHolderBinder {
    /**
     * Each hook receives the concrete holder type, so an implementation can reach that holder's
     * views without casting.
     */
    abstract fun bindPlainText(viewHolder: MessagePlainTextViewHolder, data: MessageItem)

    abstract fun bindMediaAttachments(
        viewHolder: MediaAttachmentsViewHolder,
        data: MessageItem
    )

    abstract fun bindFileAttachment(viewHolder: FileAttachmentsViewHolder, data: MessageItem)

    abstract fun bindLinkAttachment(viewHolder: LinkAttachmentsViewHolder, data: MessageItem)

    abstract fun bindGiphyAttachment(
        viewHolder: GiphyAttachmentViewHolder,
        data: MessageItem
    )

    abstract fun bindGiphy(viewHolder: GiphyViewHolder, data: MessageItem)

    abstract fun bindMessageDeleted(viewHolder: MessageDeletedViewHolder, data: MessageItem)

    abstract fun bindCustomAttachment(
        viewHolder: CustomAttachmentsViewHolder,
        data: MessageItem
    )

    /**
     * Open with an empty body so binders that never show polls need not override it; the default
     * changes nothing on the holder.
     */
    open fun bindPoll(viewHolder: PollViewHolder, data: MessageItem) { /* Do nothing */
    }
}
