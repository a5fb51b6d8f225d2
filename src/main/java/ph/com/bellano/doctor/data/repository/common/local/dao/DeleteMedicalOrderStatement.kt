/*
 * Deletes all medical_order rows for one appointment; the caller binds the appointment id to the
 * single placeholder.
 */
package ph.com.bellano.doctor.data.repository.common.local.dao

import androidx.room.RoomDatabase
import androidx.room.SharedSQLiteStatement

class DeleteMedicalOrderStatement(database: RoomDatabase) : SharedSQLiteStatement(database) {
  override fun createQuery(): String = "DELETE FROM medical_order WHERE appointment_id = ?"
}
