/*
 * Click handler for a moderated-message dialog: optionType 0 only closes it, 1 deletes, 2 blocks,
 * and any other value flags.
 */
package app.chat.moderation

import android.view.View
import app.chat.moderation.options.BlockUserAction
import app.chat.moderation.options.DeleteMessageAction
import app.chat.moderation.options.FlagMessageAction
import io.getstream.chat.android.ui.feature.messages.dialog.ModeratedMessageDialogFragment

class ModerationOptionClickListener(
    val dialog: ModeratedMessageDialogFragment,
    val optionType: Int,
) : View.OnClickListener {

    override fun onClick(v: View) {
        when (optionType) {
            0 -> {
                dialog.dismiss()
            }

            1 -> {
                // Each action passes dialog.b and its action to dialog.c when that is set, and the
                // dialog is dismissed even when dialog.c is null.
                dialog.c?.onModerationAction(dialog.b, DeleteMessageAction)
                dialog.dismiss()
            }

            2 -> {
                dialog.c?.onModerationAction(dialog.b, BlockUserAction)
                dialog.dismiss()
            }

            else -> {
                dialog.c?.onModerationAction(dialog.b, FlagMessageAction)
                dialog.dismiss()
            }
        }
    }
}
