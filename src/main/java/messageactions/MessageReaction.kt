package messageactions

import event.FilterMapper
import io.getstream.chat.android.models.Message

/**
 * Indicates that the user reacted to a message.
 *
 * @property message The message being reacted to.
 * @property reactionType The reaction that was chosen.
 */
public data class MessageReaction(
    val message: Message,
    val reactionType: String,
) : FilterMapper()
