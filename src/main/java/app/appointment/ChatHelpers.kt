package app.appointment

import android.widget.TextView
import app.hilt.store.DateFieldBinder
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
    /** The date field binder of a text view: made on first use and kept in the view's tag. */
    @JvmStatic
    fun getDatePicker(textView: TextView): DateFieldBinder =
        textView.tag as? DateFieldBinder ?: DateFieldBinder(textView).also { textView.tag = it }
}
