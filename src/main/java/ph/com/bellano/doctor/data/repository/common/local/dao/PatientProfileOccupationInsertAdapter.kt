/*
 * Saves occupation entities into patient_profile_occupation, replacing any row with the same id.
 */
package ph.com.bellano.doctor.data.repository.common.local.dao

import androidx.room.EntityInsertionAdapter
import androidx.room.RoomDatabase
import androidx.sqlite.db.SupportSQLiteStatement

import app.entity.PatientProfileOccupationEntity

class PatientProfileOccupationInsertAdapter(
  database: RoomDatabase,
) : EntityInsertionAdapter<PatientProfileOccupationEntity>(database) {
  public override fun createQuery(): String = "INSERT OR REPLACE INTO `patient_profile_occupation` (`id`,`patient_id`,`occupation`,`industry`,`employer`) VALUES (?,?,?,?,?)"

  /**
   * Five text values fill the placeholders in column order: id, patient id, occupation, industry,
   * employer; the table has no timestamps.
   */
  public override fun bind(statement: SupportSQLiteStatement,
      entity: PatientProfileOccupationEntity) {
    statement.bindString(1, entity.id)
    statement.bindString(2, entity.patientId)
    statement.bindString(3, entity.occupation)
    statement.bindString(4, entity.industry)
    statement.bindString(5, entity.employer)
  }
}
