/*
 * Lets RecyclerView diffing match chat messages by id and rebind a row only when its timestamps,
 * text or user differ.
 */
package chat.diff

import androidx.recyclerview.widget.DiffUtil
import io.getstream.chat.android.models.Message

object MessageDiffCallback : DiffUtil.ItemCallback<Message>() {
    override fun areItemsTheSame(oldItem: Message, newItem: Message): Boolean {
        return oldItem.id == newItem.id
    }

    /**
     * Fields outside these five are not compared, so a change only there does not count as changed
     * content.
     */
    override fun areContentsTheSame(oldItem: Message, newItem: Message): Boolean {
        return oldItem.id == newItem.id
                && oldItem.createdAt == newItem.createdAt
                && oldItem.createdLocallyAt == newItem.createdLocallyAt
                && oldItem.text == newItem.text
                && oldItem.user == newItem.user
    }
}
