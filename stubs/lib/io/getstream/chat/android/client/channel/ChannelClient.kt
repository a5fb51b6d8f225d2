// Stands for Stream Chat's ChannelClient: one channel's calls on its client.
package io.getstream.chat.android.client.channel

import io.getstream.chat.android.client.ChatClient
import io.getstream.chat.android.models.Channel
import io.getstream.chat.android.models.Message
import io.getstream.result.call.Call

class ChannelClient internal constructor(
    val channelType: String,
    val channelId: String,
    private val client: ChatClient,
) {
    val cid: String
        get() = "$channelType:$channelId"

    fun create(memberIds: List<String>, extraData: Map<String, Any>): Call<Channel> =
        client.createChannel(channelType, channelId, memberIds, extraData)

    /**
     * watch only reads the channel here, whereas Stream's client also subscribes the connection to
     * the channel's events.
     */
    fun watch(): Call<Channel> = client.queryChannel(channelType, channelId)

    @JvmOverloads
    fun sendMessage(message: Message, isRetrying: Boolean = false): Call<Message> =
        client.sendMessage(channelType, channelId, message, isRetrying)

    fun delete(): Call<Channel> = client.deleteChannel(channelType, channelId)
}
