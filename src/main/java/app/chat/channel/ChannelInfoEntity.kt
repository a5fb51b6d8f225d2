/*
 * Holds optional channel fields; every property defaults to null, so any subset can be set.
 */
package app.chat.channel

data class ChannelInfoEntity(
    val cid: String? = null,
    val id: String? = null,
    val type: String? = null,
    val memberCount: Int? = null,
    val name: String? = null
)
