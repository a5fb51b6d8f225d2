package app.appointment

import dagger.internal.Preconditions

/**
 * Helpers that screens and the dependency graph share.
 */
object ChatHelpers {
    /** Checks a dependency the graph hands on was provided. */
    @JvmStatic
    fun <T : Any> checkProvided(value: T?): T = Preconditions.checkNotNullFromProvides(value)!!

    /** A video attachment. */
    @JvmStatic
    fun isVideo(attachment: io.getstream.chat.android.models.Attachment): Boolean = attachment.type == "video"

    /** A voice-recording attachment. */
    @JvmStatic
    fun isVoiceRecording(attachment: io.getstream.chat.android.models.Attachment): Boolean = attachment.type == "voiceRecording"
}
