package messageactions

import event.FilterMapper
import io.getstream.chat.android.models.Message

/**
 * Indicates that the user pinned a [message] to the conversation.
 *
 * @property message The message being pinned.
 */
public data class PinMessage(val message: Message) : FilterMapper()
