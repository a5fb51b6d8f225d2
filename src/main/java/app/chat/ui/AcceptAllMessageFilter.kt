/*
 * Message filter that accepts every message, so nothing is filtered out.
 */
package app.chat.ui

import io.getstream.chat.android.models.Message
import messagefilter.MessageFilter

class AcceptAllMessageFilter : MessageFilter {

    override fun accept(message: Message): Boolean {
        return true
    }
}
