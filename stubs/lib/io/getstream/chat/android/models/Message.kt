// Stands for Stream Chat's Message model.
package io.getstream.chat.android.models

import java.util.Date

/**
 * Stream's Message also has reply counts and mentioned users.
 */
data class Message(
    val id: String = "",
    val cid: String = "",
    val text: String = "",
    val user: User = User(),
    val attachments: List<Attachment> = emptyList(),
    val parentId: String? = null,
    val type: String = "",
    val createdAt: Date? = null,
    val createdLocallyAt: Date? = null,
    val updatedAt: Date? = null,
    val deletedAt: Date? = null,
    val syncStatus: SyncStatus = SyncStatus.COMPLETED,
    val latestReactions: List<Reaction> = emptyList(),
    val extraData: Map<String, Any> = emptyMap(),
)
