/*
 * DiffUtil treats messages with the same id as one row, which lets it detect moves. A row is
 * rebound only when its id, timestamps, text or user differ.
 */
package app.chat.messages

import androidx.recyclerview.widget.DiffUtil
import io.getstream.chat.android.models.Message

object MessageDiffCallback : DiffUtil.ItemCallback<Message>() {

    override fun areItemsTheSame(oldItem: Message, newItem: Message): Boolean {
        return oldItem.id == newItem.id
    }

    override fun areContentsTheSame(oldItem: Message, newItem: Message): Boolean {
        // A change limited to any field not compared here reports equal contents, so that row is
        // not redrawn.
        return oldItem.id == newItem.id &&
            oldItem.createdAt == newItem.createdAt &&
            oldItem.createdLocallyAt == newItem.createdLocallyAt &&
            oldItem.text == newItem.text &&
            oldItem.user == newItem.user
    }
}
