/*
 * Marks one appointment's doctor_attended as 1, which AppointmentByDatePagingSource reads back as
 * true. The only parameter is the appointment id.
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
public class UpdateDoctorAttendedStatement(database: RoomDatabase) : SharedSQLiteStatement(database) {
  public override fun createQuery(): String =
      "UPDATE appointments SET doctor_attended = 1 WHERE id = ?"
}
