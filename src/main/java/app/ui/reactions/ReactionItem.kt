package app.ui.reactions

import android.graphics.drawable.Drawable
import ui.common.ReactionDrawable

/**
 * A reaction type and whether it is the user's own, with the drawable to show for it.
 */
data class ReactionItem(
    val type: String,
    val isMine: Boolean,
    val reactionDrawable: ReactionDrawable,
) {
    /**
     * Computed once at construction from isMine, so the shown drawable changes only with a new
     * item.
     */
    val drawable: Drawable = if (isMine) {
        reactionDrawable.mineDrawable
    } else {
        reactionDrawable.defaultDrawable
    }
}
