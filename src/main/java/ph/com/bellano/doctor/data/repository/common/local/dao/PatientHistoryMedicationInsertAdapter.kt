/*
 * Saves medication history entities into patient_history_medication, replacing any row that
 * already has the same id.
 */
package ph.com.bellano.doctor.data.repository.common.local.dao

import androidx.room.EntityInsertionAdapter
import androidx.room.RoomDatabase
import androidx.sqlite.db.SupportSQLiteStatement

import app.entity.PatientHistoryMedicationEntity

class PatientHistoryMedicationInsertAdapter(
  database: RoomDatabase,
) : EntityInsertionAdapter<PatientHistoryMedicationEntity>(database) {
  public override fun createQuery(): String = "INSERT OR REPLACE INTO `patient_history_medication` (`id`,`patient_id`,`generic_name`,`dosage`,`signa`,`date_prescribed`,`quantity`,`brand_name`,`created_at`,`updated_at`) VALUES (?,?,?,?,?,?,?,?,?,?)"

  /**
   * Ten placeholders are filled in column order, with date_prescribed bound as text.
   */
  public override fun bind(statement: SupportSQLiteStatement,
      entity: PatientHistoryMedicationEntity) {
    statement.bindString(1, entity.id)
    statement.bindString(2, entity.patientId)
    statement.bindString(3, entity.genericName)
    statement.bindString(4, entity.dosage)
    statement.bindString(5, entity.signa)
    statement.bindString(6, entity.datePrescribed)
    // quantity is an Int widened to a long, so 30 binds as 30L; the medication paging source reads
    // it back with getInt, giving 30 again.
    statement.bindLong(7, entity.quantity.toLong())
    statement.bindString(8, entity.brandName)
    statement.bindLong(9, entity.createdAt)
    statement.bindLong(10, entity.updatedAt)
  }
}
