package picker

import attachment.AttachmentMeta

/**
 * Receives the attachments picked in the attachment picker, all at once.
 */
interface AttachmentsPickedListener {
    fun onAttachmentsPicked(attachments: List<AttachmentMeta>)
}
