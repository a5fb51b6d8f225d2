/*
 * Marks one appointment's patient_attended as 1, read back as true by
 * AppointmentByDatePagingSource. The appointment id is the single parameter.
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
public class UpdatePatientAttendedStatement(database: RoomDatabase) : SharedSQLiteStatement(database) {
  public override fun createQuery(): String =
      "UPDATE appointments SET patient_attended = 1 WHERE id = ?"
}
