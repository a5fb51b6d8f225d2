// Stands for Stream Chat's Reaction model.
package io.getstream.chat.android.models

import java.util.Date

data class Reaction(
    val messageId: String = "",
    val type: String = "",
    val score: Int = 0,
    val user: User? = null,
    val userId: String = "",
    val createdAt: Date? = null,
    val createdLocallyAt: Date? = null,
    val updatedAt: Date? = null,
    val deletedAt: Date? = null,
    val syncStatus: SyncStatus = SyncStatus.COMPLETED,
    val extraData: MutableMap<String, Any> = mutableMapOf(),
    val enforceUnique: Boolean = false,
) {
    /** The reacting user's id, from the user when one is set. */
    fun fetchUserId(): String = user?.id ?: userId
}
