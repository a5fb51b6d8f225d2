package app.attachments

import attachments.util.hasLink
import io.getstream.chat.android.models.Message

/**
 * Reports messages whose attachments are all of unsupported types.
 */
class UnsupportedAttachmentFactory() : AttachmentFactory {

    companion object {
        @JvmField
        val KNOWN_ATTACHMENT_TYPES = setOf(
            "image",
            "giphy",
            "video",
            "audio",
            "file",
            "link",
            "voiceRecording",
        )
    }

    /**
     * Returns true if the message has attachments and none of them has a link or a known type.
     */
    override fun onlyUnsupportedAttachments(message: Message): Boolean {
        val attachments = message.attachments
        // A message without attachments is never counted as unsupported.
        if (attachments.isEmpty()) {
            return false
        }
        // A single attachment with a link or a known type makes this false.
        return !attachments.any { (it.hasLink() || it.type in KNOWN_ATTACHMENT_TYPES) }
    }
}
