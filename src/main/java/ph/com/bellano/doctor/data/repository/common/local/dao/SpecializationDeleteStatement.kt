/*
 * Holds the reusable Room statement that clears the specialization table, deleting every row
 * without any condition.
 */
package ph.com.bellano.doctor.data.repository.common.local.dao

import androidx.room.RoomDatabase
import androidx.room.SharedSQLiteStatement

public class SpecializationDeleteStatement(
    database: RoomDatabase,
) : SharedSQLiteStatement(database) {
    public override fun createQuery(): String = "DELETE FROM specialization"
}
