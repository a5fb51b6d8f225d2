/*
 * Filters messages by kind: kind 0 accepts a message only when its first attachment is a file,
 * image, giphy, video or voice recording, and any other kind accepts every message.
 */
package app.attachments

import app.appointment.isGiphy
import app.appointment.isImage
import app.appointment.isVideo
import app.appointment.isVoiceRecording
import io.getstream.chat.android.models.Message

class AttachmentFilter(val kind: Int) : AttachmentFactory {

    override fun accepts(message: Message): Boolean {
        return when (kind) {
            0 -> {
                val attachment = message.attachments.firstOrNull()

                // Both false exits return from accepts itself, so a message with no attachments
                // also yields false.
                attachment?.let {
                    when {
                        it.type == "file" -> true
                        it.isImage() -> true
                        it.isGiphy() -> true
                        it.isVideo() -> true
                        it.isVoiceRecording() -> true

                        else -> return false
                    }
                } ?: return false
            }


            else -> {
                true
            }
        }
    }

}
