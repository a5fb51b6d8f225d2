// Stands for Stream Chat UI's message options dialog: the message it was opened for, and the handler that receives the option picked.
package io.getstream.chat.android.ui.feature.messages.list.options.message

import androidx.fragment.app.DialogFragment
import io.getstream.chat.android.models.Message

open class MessageOptionsDialogFragment : DialogFragment() {

    /** The message the options are shown for. */
    @JvmField
    var c: Message? = null

    val message: Message
        get() = checkNotNull(c) { "The dialog has no message" }

    /** Receives the option picked for the message; null drops the selection. */
    @JvmField
    var h: MessageOptionHandler? = null

    fun interface MessageOptionHandler {
        fun handleMessage(message: Message, messageOption: String)
    }
}
