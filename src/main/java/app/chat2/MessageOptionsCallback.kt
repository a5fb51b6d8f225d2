/*
 * Routes listener callbacks from the message options dialog back to its fragment; option selection
 * is the only method overridden here.
 */
package app.chat2

import io.getstream.chat.android.ui.feature.messages.list.options.message.MessageOptionsDialogFragment

import messageoptions.MessageOptionListener

import reactions.ReactionViewListener

import userreactions.UserReactionsListener

class MessageOptionsCallback(
    val fragment: MessageOptionsDialogFragment
) : MessageOptionListener, UserReactionsListener, ReactionViewListener {

    override fun onMessageOptionSelected(messageOption: String) {
        // Because h is nullable, an unset h drops the option, but the dialog is still dismissed.
        fragment.h?.handleMessage(fragment.message, messageOption)
        fragment.dismiss()
    }
}
