/*
 * Holds the reusable Room statement that deletes every row of the doctors table, with no filter at
 * all.
 */
package ph.com.bellano.doctor.data.repository.common.local.dao

import androidx.room.RoomDatabase
import androidx.room.SharedSQLiteStatement

public class DoctorDeleteStatement(
    database: RoomDatabase,
) : SharedSQLiteStatement(database) {
    public override fun createQuery(): String = "DELETE FROM doctors"
}
