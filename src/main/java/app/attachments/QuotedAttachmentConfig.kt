package app.attachments

/**
 * Holds the attachment factories used for quoted attachments.
 *
 * @param quotedAttachmentFactories List of attachment factories for quoted attachments.
 */
class QuotedAttachmentConfig(
    val quotedAttachmentFactories: List<AttachmentFactory>,
)
