// Stands for Stream Chat's events: what a connected client hears from the chat service.
package io.getstream.chat.android.client.events

import io.getstream.chat.android.models.Channel
import io.getstream.chat.android.models.Message
import io.getstream.chat.android.models.User
import java.util.Date

/**
 * Each event's createdAt defaults to when the stub object is built, while Stream's events carry
 * the server's time.
 */
sealed class ChatEvent {
    abstract val type: String
    abstract val createdAt: Date
}

data class ConnectedEvent(val me: User, val connectionId: String, override val createdAt: Date = Date()) : ChatEvent() {
    override val type: String = "health.check"
}

data class NewMessageEvent(val cid: String, val message: Message, override val createdAt: Date = Date()) : ChatEvent() {
    override val type: String = "message.new"
}

data class ChannelDeletedEvent(val cid: String, val channel: Channel, override val createdAt: Date = Date()) : ChatEvent() {
    override val type: String = "channel.deleted"
}
