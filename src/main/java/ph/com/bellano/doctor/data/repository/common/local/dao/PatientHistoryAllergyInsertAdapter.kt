/*
 * Turns an allergy history entity into one row of the patient_history_allergy table; the base
 * adapter compiles this insert-or-replace query once and calls bind for each entity it writes.
 */
package ph.com.bellano.doctor.data.repository.common.local.dao

import androidx.room.EntityInsertionAdapter
import androidx.room.RoomDatabase
import androidx.sqlite.db.SupportSQLiteStatement

import app.entity.PatientHistoryAllergyEntity

class PatientHistoryAllergyInsertAdapter(
  database: RoomDatabase,
) : EntityInsertionAdapter<PatientHistoryAllergyEntity>(database) {
  public override fun createQuery(): String = "INSERT OR REPLACE INTO `patient_history_allergy` (`id`,`patient_id`,`category_name`,`substance`,`created_at`,`updated_at`) VALUES (?,?,?,?,?,?)"

  /**
   * Indices are 1-based and follow the column list, so substance is 4 and the two timestamps go in
   * as longs at 5 and 6.
   */
  public override fun bind(statement: SupportSQLiteStatement,
      entity: PatientHistoryAllergyEntity) {
    statement.bindString(1, entity.id)
    statement.bindString(2, entity.patientId)
    statement.bindString(3, entity.categoryName)
    statement.bindString(4, entity.substance)
    statement.bindLong(5, entity.createdAt)
    statement.bindLong(6, entity.updatedAt)
  }
}
