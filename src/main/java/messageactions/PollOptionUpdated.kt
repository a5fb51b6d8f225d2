package messageactions

import event.FilterMapper
import io.getstream.chat.android.models.Message
import io.getstream.chat.android.models.Option
import io.getstream.chat.android.models.Poll

/**
 * Indicates that the user clicked or unclicked a poll option.
 *
 * @property message The message containing the poll.
 * @property poll The relevant poll.
 * @property option The poll option that was clicked or unclicked.
 */
public data class PollOptionUpdated(
    val message: Message,
    val poll: Poll,
    val option: Option,
) : FilterMapper()
