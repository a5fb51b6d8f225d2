/*
 * Holds one message's text, timestamp and sender external id, while id, type and senderId are the
 * same constants for every instance, so equality, hashing and the string form vary only with
 * message, dateTime and senderExternalId.
 */
package chat5

import java.time.LocalDateTime

class ChatMessage(
    val message: String,
    val dateTime: LocalDateTime,
    val senderExternalId: String
) {
    val id: String = "chatId"
    val type: ChatMessageType = ChatMessageType.OUTGOING_TEXT
    val senderId: String = ""

    override fun equals(other: Any?): Boolean {
        if (this === other) return true
        if (other !is ChatMessage) return false

        // Comparing against the literals matches comparing the fields, since those fields never
        // hold other values.
        if ("chatId" != other.id) return false
        if (message != other.message) return false
        if (type != other.type) return false
        if (dateTime != other.dateTime) return false
        if ("" != other.senderId) return false
        if (senderExternalId != other.senderExternalId) return false

        return true
    }

    override fun hashCode(): Int {
        // Hashes the same six values in the same order that equals compares them, keeping the two
        // consistent.
        var result = "chatId".hashCode()
        result = 31 * result + message.hashCode()
        result = 31 * result + type.hashCode()
        result = 31 * result + dateTime.hashCode()
        result = 31 * result + "".hashCode()
        result = 31 * result + senderExternalId.hashCode()
        return result
    }

    override fun toString(): String {
        return "ChatData(" +
            "id=${"chatId"}, " +
            "message=$message, " +
            "type=$type, " +
            "dateTime=$dateTime, " +
            "senderId=${""}, " +
            "senderExternalId=$senderExternalId)"
    }
}
