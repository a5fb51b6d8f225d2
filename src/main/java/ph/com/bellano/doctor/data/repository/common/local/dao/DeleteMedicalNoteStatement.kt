/*
 * Empties the whole medical_note table, since the query has no WHERE clause to limit it to one
 * appointment.
 */
package ph.com.bellano.doctor.data.repository.common.local.dao

import androidx.room.RoomDatabase
import androidx.room.SharedSQLiteStatement

class DeleteMedicalNoteStatement(database: RoomDatabase) : SharedSQLiteStatement(database) {
  override fun createQuery(): String = "DELETE FROM medical_note"
}
