/*
 * Dismisses the message options dialog on any click; every kind value leads to the same dismiss
 * call.
 */
package app.chat2

import android.view.View

import io.getstream.chat.android.ui.feature.messages.list.options.message.MessageOptionsDialogFragment

class DismissClickListener(
    val dialog: MessageOptionsDialogFragment,
    val kind: Int,
) : View.OnClickListener{
    override fun onClick(view: View) {
        when (kind) {
            0 -> dialog.dismiss()
            1 -> dialog.dismiss()
            else -> dialog.dismiss()
        }
    }
}
