/*
 * Deletes all medical_icd10 rows for one appointment; the caller binds the appointment id to the
 * single placeholder.
 */
package ph.com.bellano.doctor.data.repository.common.local.dao

import androidx.room.RoomDatabase
import androidx.room.SharedSQLiteStatement

class DeleteMedicalIcd10Statement(database: RoomDatabase) : SharedSQLiteStatement(database) {
  override fun createQuery(): String = "DELETE FROM medical_icd10 WHERE appointment_id = ?"
}
