/*
 * Deletes every medical_prescription row for one appointment; the caller binds the appointment id
 * to the single placeholder before running it.
 */
package ph.com.bellano.doctor.data.repository.common.local.dao

import androidx.room.RoomDatabase
import androidx.room.SharedSQLiteStatement

class DeleteMedicalPrescriptionStatement(database: RoomDatabase) :
    SharedSQLiteStatement(database) {
  override fun createQuery(): String = "DELETE FROM medical_prescription WHERE appointment_id = ?"
}
