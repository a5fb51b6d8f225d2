/*
 * Writes family history entities into patient_history_family with an insert-or-replace, so saving
 * an entity whose id already exists overwrites that row instead of failing.
 */
package ph.com.bellano.doctor.data.repository.common.local.dao

import androidx.room.EntityInsertionAdapter
import androidx.room.RoomDatabase
import androidx.sqlite.db.SupportSQLiteStatement

import app.entity.PatientHistoryFamilyEntity

class PatientHistoryFamilyInsertAdapter(
  database: RoomDatabase,
) : EntityInsertionAdapter<PatientHistoryFamilyEntity>(database) {
  public override fun createQuery(): String = "INSERT OR REPLACE INTO `patient_history_family` (`id`,`patient_id`,`relationship_name`,`condition`,`remarks`,`created_at`,`updated_at`) VALUES (?,?,?,?,?,?,?)"

  /**
   * The seven bind indices follow the column list: relationship_name at 3, condition at 4, remarks
   * at 5, then created_at and updated_at as longs.
   */
  public override fun bind(statement: SupportSQLiteStatement,
      entity: PatientHistoryFamilyEntity) {
    statement.bindString(1, entity.id)
    statement.bindString(2, entity.patientId)
    statement.bindString(3, entity.relationshipName)
    statement.bindString(4, entity.condition)
    statement.bindString(5, entity.remarks)
    statement.bindLong(6, entity.createdAt)
    statement.bindLong(7, entity.updatedAt)
  }
}
