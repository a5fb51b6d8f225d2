package messagelist

import io.getstream.chat.android.models.Attachment

/**
 * Downloads an attachment chosen in the gallery.
 */
interface AttachmentDownloadHandler {
    fun download(attachment: Attachment)
}
