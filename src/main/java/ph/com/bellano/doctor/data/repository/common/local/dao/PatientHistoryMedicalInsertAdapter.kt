/*
 * Saves medical history entities into patient_history_medical through an insert-or-replace, so a
 * repeated id overwrites the earlier row.
 */
package ph.com.bellano.doctor.data.repository.common.local.dao

import androidx.room.EntityInsertionAdapter
import androidx.room.RoomDatabase
import androidx.sqlite.db.SupportSQLiteStatement

import app.entity.PatientHistoryMedicalEntity

class PatientHistoryMedicalInsertAdapter(
  database: RoomDatabase,
) : EntityInsertionAdapter<PatientHistoryMedicalEntity>(database) {
  public override fun createQuery(): String = "INSERT OR REPLACE INTO `patient_history_medical` (`id`,`patient_id`,`condition`,`confinement_date`,`hospital`,`remarks`,`created_at`,`updated_at`) VALUES (?,?,?,?,?,?,?,?)"

  /**
   * bind fills the eight placeholders in column order; confinement_date goes in as text and only
   * created_at and updated_at go in as longs, so adding a column means changing the list, a
   * placeholder and every later index together.
   */
  public override fun bind(statement: SupportSQLiteStatement,
      entity: PatientHistoryMedicalEntity) {
    statement.bindString(1, entity.id)
    statement.bindString(2, entity.patientId)
    statement.bindString(3, entity.condition)
    statement.bindString(4, entity.confinementDate)
    statement.bindString(5, entity.hospital)
    statement.bindString(6, entity.remarks)
    statement.bindLong(7, entity.createdAt)
    statement.bindLong(8, entity.updatedAt)
  }
}
