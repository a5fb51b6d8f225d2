package ph.com.bellano.doctor.data.repository.common.local.dao

import androidx.room.RoomDatabase
import androidx.room.SharedSQLiteStatement

/**
 * Updates the extended profile fields of a single patient row, matched by id.
 */
class PatientProfileUpdateStatement(
  database: RoomDatabase,
) : SharedSQLiteStatement(database) {
  /**
   * Six placeholders, with the id bound last at index 6. Columns not listed keep their values.
   */
  public override fun createQuery(): String = "UPDATE patients SET advance_profile_picture = ?, suffix = ?, nationality = ?, religion = ?, civil_status = ? WHERE id = ?"
}
