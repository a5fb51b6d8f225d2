/*
 * Saves surgical history entities into patient_history_surgical with an insert-or-replace, so
 * writing an existing id overwrites that row.
 */
package ph.com.bellano.doctor.data.repository.common.local.dao

import androidx.room.EntityInsertionAdapter
import androidx.room.RoomDatabase
import androidx.sqlite.db.SupportSQLiteStatement

import app.entity.PatientHistorySurgicalEntity

class PatientHistorySurgicalInsertAdapter(
  database: RoomDatabase,
) : EntityInsertionAdapter<PatientHistorySurgicalEntity>(database) {
  public override fun createQuery(): String = "INSERT OR REPLACE INTO `patient_history_surgical` (`id`,`patient_id`,`operation_illness`,`date`,`indication`,`hospital`,`remarks`,`created_at`,`updated_at`) VALUES (?,?,?,?,?,?,?,?,?)"

  /**
   * The nine indices track the column list; date is bound as text, and a column added to the query
   * shifts every index after it.
   */
  public override fun bind(statement: SupportSQLiteStatement,
      entity: PatientHistorySurgicalEntity) {
    statement.bindString(1, entity.id)
    statement.bindString(2, entity.patientId)
    statement.bindString(3, entity.operationIllness)
    statement.bindString(4, entity.date)
    statement.bindString(5, entity.indication)
    statement.bindString(6, entity.hospital)
    statement.bindString(7, entity.remarks)
    statement.bindLong(8, entity.createdAt)
    // The two timestamps are the only values bound as longs.
    statement.bindLong(9, entity.updatedAt)
  }
}
