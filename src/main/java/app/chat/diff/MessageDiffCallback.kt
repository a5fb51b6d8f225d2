/*
 * Tells the RecyclerView diff when two messages are the same row and when that row's shown content
 * has changed.
 */
package app.chat.diff

import androidx.recyclerview.widget.DiffUtil
import io.getstream.chat.android.models.Message

/**
 * A default [DiffUtil.Callback] for [Message].
 */
object MessageDiffCallback : DiffUtil.ItemCallback<Message>() {
    /**
     * Identity is the id alone, so an edited message keeps its row.
     */
    override fun areItemsTheSame(oldItem: Message, newItem: Message): Boolean =
        oldItem.id == newItem.id

    /**
     * Only id, both timestamps, text and user are compared, so changes to any other Message field
     * do not trigger a rebind.
     */
    override fun areContentsTheSame(oldItem: Message, newItem: Message): Boolean =
        oldItem.id == newItem.id &&
                oldItem.createdAt == newItem.createdAt &&
                oldItem.createdLocallyAt == newItem.createdLocallyAt &&
                oldItem.text == newItem.text &&
                oldItem.user == newItem.user

}
