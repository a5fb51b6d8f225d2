// Stands for Stream Chat's Channel model.
package io.getstream.chat.android.models

import java.util.Date

/**
 * Stream's Channel also carries unread counts, watchers and read states.
 */
data class Channel(
    val id: String = "",
    val type: String = "",
    val name: String = "",
    val members: List<Member> = emptyList(),
    val messages: List<Message> = emptyList(),
    val createdAt: Date? = null,
    val deletedAt: Date? = null,
    val extraData: Map<String, Any> = emptyMap(),
) {
    val cid: String
        get() = if (type.isEmpty() && id.isEmpty()) "" else "$type:$id"
}
