/*
 * Holds the reusable Room statement that empties the leave table, removing every row without a
 * filter.
 */
package ph.com.bellano.doctor.data.repository.common.local.dao

import androidx.room.RoomDatabase
import androidx.room.SharedSQLiteStatement

public class LeaveDeleteStatement(
    database: RoomDatabase,
) : SharedSQLiteStatement(database) {
    public override fun createQuery(): String = "DELETE FROM leave"
}
