// Stands for the resource class of Stream Chat UI's common module: its ids name the app's copies of the strings the app uses.
package io.getstream.chat.android.ui.common

@Suppress("ClassName")
object R {
    object string {
        @JvmField
        val stream_ui_message_list_attachment_load_failed: Int =
            ph.com.bellano.doctor.R.string.stream_ui_message_list_attachment_load_failed
    }
}
