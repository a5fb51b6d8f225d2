// Stands for Stream Chat offline's reaction entity (one stored reaction), under the name the first commit's chat pieces use.
package reaction

import io.getstream.chat.android.models.SyncStatus
import java.util.Date

data class ReactionData(
    val messageId: String,
    val userId: String,
    val type: String,
    val score: Int = 1,
    val createdAt: Date? = null,
    val createdLocallyAt: Date? = null,
    val updatedAt: Date? = null,
    val deletedAt: Date? = null,
    val enforceUnique: Boolean = false,
    val extraData: Map<String, Any> = emptyMap(),
    val syncStatus: SyncStatus,
) {
    /** The row id: one reaction of a type per user and message. */
    var id: Int = messageId.hashCode() + userId.hashCode() + type.hashCode()
}
