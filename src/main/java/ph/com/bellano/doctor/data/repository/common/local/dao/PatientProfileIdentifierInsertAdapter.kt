/*
 * Saves identifier entities, each a patient id with a file name and file path, into
 * patient_profile_identifier, replacing any row with the same id.
 */
package ph.com.bellano.doctor.data.repository.common.local.dao

import androidx.room.EntityInsertionAdapter
import androidx.room.RoomDatabase
import androidx.sqlite.db.SupportSQLiteStatement

import app.entity.PatientProfileIdentifierEntity

class PatientProfileIdentifierInsertAdapter(
  database: RoomDatabase,
) : EntityInsertionAdapter<PatientProfileIdentifierEntity>(database) {
  /**
   * Four text values fill the four placeholders in column order; the table has no timestamps.
   */
  public override fun createQuery(): String = "INSERT OR REPLACE INTO `patient_profile_identifier` (`id`,`patient_id`,`file_name`,`file_path`) VALUES (?,?,?,?)"

  public override fun bind(statement: SupportSQLiteStatement,
      entity: PatientProfileIdentifierEntity) {
    statement.bindString(1, entity.id)
    statement.bindString(2, entity.patientId)
    statement.bindString(3, entity.fileName)
    statement.bindString(4, entity.filePath)
  }
}
