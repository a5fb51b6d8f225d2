/*
 * Sets status and status_description on one appointment. Callers bind status at 1,
 * status_description at 2 and id at 3, and an unknown id changes nothing.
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
public class UpdateAppointmentStatusStatement(database: RoomDatabase) : SharedSQLiteStatement(database) {
  public override fun createQuery(): String =
      "UPDATE appointments SET status = ?, status_description = ? WHERE id = ?"
}
