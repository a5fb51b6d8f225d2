package messagelist

import io.getstream.chat.android.models.Message
import io.getstream.chat.android.models.Reaction
import io.getstream.chat.android.models.User

/**
 * A reaction picked for a message; true when handled.
 */
interface ReactionSelectedListener {
    fun onReactionSelected(message: Message, user: User, reaction: Reaction): Boolean
}
