package messageactions

import event.FilterMapper
import io.getstream.chat.android.models.Attachment

/**
 * Modifies the local attachment state.
 *
 * @property messageId Id of the message this attachment belongs to.
 * @property attachment The attachment to remove.
 */
public data class RemoveAttachment(
    val messageId: String,
    val attachment: Attachment,
) : FilterMapper()
