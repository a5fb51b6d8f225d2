/*
 * Supplies Room with a reusable statement that deletes every row of the azure_communication table
 * when it is run.
 */
package ph.com.bellano.doctor.data.repository.common.local.dao

import androidx.room.RoomDatabase
import androidx.room.SharedSQLiteStatement

internal class AzureCommunicationDeleteAllStatement(
    db: RoomDatabase
) : SharedSQLiteStatement(db) {
    override fun createQuery(): String {
        val _query: String = "DELETE FROM azure_communication"
        return _query
    }
}
