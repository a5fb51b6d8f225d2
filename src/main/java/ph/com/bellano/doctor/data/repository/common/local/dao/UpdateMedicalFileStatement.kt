/*
 * Rewrites the descriptive fields of one medical_file row while leaving its download columns
 * untouched. The file id binds last, at parameter 5.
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
public class UpdateMedicalFileStatement(database: RoomDatabase) : SharedSQLiteStatement(database) {
  public override fun createQuery(): String =
      "UPDATE medical_file SET appointment_id = ?, type = ?, filename = ?, remote_path = ? WHERE id = ?"
}
