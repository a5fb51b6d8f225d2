package app.attachments

import io.getstream.chat.android.models.Message

class AttachmentFactoryList {

    /**
     * toList() copies into a read-only List, so callers cannot add factories afterwards.
     */
    val attachmentFactories = mutableListOf<AttachmentFactory>().apply {
        add(UnsupportedAttachmentFactory())
    }.toList()

    /**
     * Returns true if any factory reports the message as having only unsupported attachments.
     **/
    fun hasSupportedAttachment(message: Message): Boolean {
        return attachmentFactories.any { factory -> factory.onlyUnsupportedAttachments(message) }
    }

}
