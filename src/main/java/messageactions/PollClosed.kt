package messageactions

import event.FilterMapper
import io.getstream.chat.android.models.Poll

/**
 * Indicates that a poll was closed.
 *
 * @property poll The closed poll.
 */
public data class PollClosed(val poll: Poll) : FilterMapper()
