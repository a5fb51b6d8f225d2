/*
 * Clears every row from appointments. SharedSQLiteStatement lets callers reuse one compiled
 * statement for repeated deletes, with no parameters to bind.
 */
package ph.com.bellano.doctor.data.repository.common.local.dao

import androidx.room.RoomDatabase
import androidx.room.SharedSQLiteStatement

@Suppress(
    "UNCHECKED_CAST",
    "DEPRECATION",
    "REDUNDANT_PROJECTION",
    "REMOVAL",
)
public class DeleteAllAppointmentsStatement(database: RoomDatabase) : SharedSQLiteStatement(database) {
  public override fun createQuery(): String = "DELETE FROM appointments"
}
