/*
 * Supplies values for the message options dialog, with kind choosing which one, and returns them
 * as Any, so callers must cast.
 */
package app.chat2

import io.getstream.chat.android.ui.R
import io.getstream.chat.android.ui.feature.messages.list.options.message.MessageOptionsDialogFragment

import listitems.MessageItem

import positions.MessagePosition

import app.view.ViewUtils

import client.ChatClientProvider

// Kind 0 yields the medium spacing; any other kind builds the message item shown in the dialog.
class OptionsComputation(
    val fragment: MessageOptionsDialogFragment,
    val kind: Int,
) : Function0<Any> {
    override fun invoke(): Any {
        // The built item counts as the current user's own only when the message author's id equals
        // the current user's id.
        return when (kind) {
            // requireContext throws if the fragment is not attached, so kind 0 must only run while
            // it is attached.
            0 -> ViewUtils.getDimension(R.dimen.stream_ui_spacing_medium, fragment.requireContext())
            else -> MessageItem(
                fragment.message,
                listOf(MessagePosition.BOTTOM),
                fragment.message.user.id == ChatClientProvider.instance.requireCurrentUser()?.id,
            )
        }
    }
}
