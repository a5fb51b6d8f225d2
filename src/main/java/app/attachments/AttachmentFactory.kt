package app.attachments

import io.getstream.chat.android.models.Message

/**
 * Judges a chat message's attachments: whether the message holds only attachments the chat
 * cannot show.
 */
interface AttachmentFactory {
    fun onlyUnsupportedAttachments(message: Message): Boolean
}
