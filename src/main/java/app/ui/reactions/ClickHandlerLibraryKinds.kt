// Stream Chat UI internals R8 merged into ClickHandler (kinds 0, 1: the reaction click listeners of ReactionsAdapter and
// UserReactionAdapter): no served package or stand-in has these obfuscated members and no app code reaches these kinds,
// so they stay out of the build (tools/unbuilt.txt); the branch bodies are kept here as they stood in ClickHandler.onClick.
package app.ui.reactions

import android.view.View
import io.getstream.chat.android.ui.feature.messages.list.reactions.internal.ReactionsAdapter
import io.getstream.chat.android.ui.feature.messages.list.reactions.user.internal.UserReactionAdapter
import io.getstream.chat.android.ui.feature.messages.list.reactions.user.internal.UserReactionsView
import app.chat2.MessageOptionsCallback

internal fun libraryKindClick(target: Any, caseId: Int, v: View) {
        when (caseId) {
            0 -> (target as ReactionsAdapter.ReactionViewHolder).b.onReactionSelected((target as ReactionsAdapter.ReactionViewHolder).c.type)
            1 -> {
                val holder = target as UserReactionAdapter.UserReactionViewHolder
                val listener = holder.b
                val userReactionItem = holder.d
                val reactionsView = listener.target as UserReactionsView
                val reactionClickListener = reactionsView.d
                // With no reaction click listener set on the view, the click does nothing.
                if (reactionClickListener != null) {
                    val user = userReactionItem.user
                    val dialogFragment = (reactionClickListener as MessageOptionsCallback).fragment
                    val reaction = userReactionItem.reaction
                    val clickHandler = dialogFragment.i
                    // The reaction is forwarded and the dialog dismissed only when the dialog
                    // fragment has a click handler; otherwise the dialog stays open.
                    if (clickHandler != null) {
                        val message = dialogFragment.c
                        clickHandler.messageListView.D0.k(message, user, reaction)
                        // Dismissal follows the forward call, so the dialog closes only after the
                        // message, user and reaction have been handed on.
                        dialogFragment.dismiss()
                    }
                }
            }
        }
}
