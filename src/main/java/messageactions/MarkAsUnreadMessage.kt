package messageactions

import event.FilterMapper
import io.getstream.chat.android.models.Message

/**
 * Indicates that a message was marked as unread.
 *
 * @property message The unread message.
 */
public data class MarkAsUnreadMessage(val message: Message) : FilterMapper()
