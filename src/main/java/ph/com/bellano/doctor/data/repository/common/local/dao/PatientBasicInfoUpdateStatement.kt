package ph.com.bellano.doctor.data.repository.common.local.dao

import androidx.room.RoomDatabase
import androidx.room.SharedSQLiteStatement

/**
 * Updates the basic fields of a single patient row, matched by id.
 */
class PatientBasicInfoUpdateStatement(
  database: RoomDatabase,
) : SharedSQLiteStatement(database) {
  /**
   * Twelve placeholders: eleven SET values, then the id last. An id with no row updates nothing.
   */
  public override fun createQuery(): String = "UPDATE patients SET user_id = ?, first_name = ?, middle_name = ?, last_name = ?, gender = ?, birthdate = ?, height = ?, weight = ?, profile_picture_path = ?, phone_number = ?, email = ? WHERE id = ?"
}
