/*
 * Holds one page of mention results with paging and loading flags.
 */
package app.chat.mentions

import io.getstream.chat.android.models.User

data class State(
    val results: List<User>,
    val canLoadMore: Boolean,
    val isLoading: Boolean,
) {
    // Fields are rendered and hashed with canLoadMore first.
    override fun toString(): String =
        "State(canLoadMore=$canLoadMore, results=$results, isLoading=$isLoading)"

    /**
     * Combines the same three fields that the generated equals compares, so equal states always
     * hash alike.
     */
    override fun hashCode(): Int =
        (canLoadMore.hashCode() * 31 + results.hashCode()) * 31 + isLoading.hashCode()
}
