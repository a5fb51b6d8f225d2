/*
 * Saves emergency contact entities into patient_profile_emergency_contact, replacing any row that
 * already has the same id.
 */
package ph.com.bellano.doctor.data.repository.common.local.dao

import androidx.room.EntityInsertionAdapter
import androidx.room.RoomDatabase
import androidx.sqlite.db.SupportSQLiteStatement

import app.entity.PatientProfileEmergencyContactEntity

class PatientProfileEmergencyContactInsertAdapter(
  database: RoomDatabase,
) : EntityInsertionAdapter<PatientProfileEmergencyContactEntity>(database) {
  public override fun createQuery(): String = "INSERT OR REPLACE INTO `patient_profile_emergency_contact` (`id`,`patient_id`,`name`,`contact_details`,`relationship`,`purpose`) VALUES (?,?,?,?,?,?)"

  /**
   * All six values are bound as text in column order, from name at 3 through purpose at 6; the
   * table has no timestamp columns.
   */
  public override fun bind(statement: SupportSQLiteStatement,
      entity: PatientProfileEmergencyContactEntity) {
    statement.bindString(1, entity.id)
    statement.bindString(2, entity.patientId)
    statement.bindString(3, entity.name)
    statement.bindString(4, entity.contactDetails)
    statement.bindString(5, entity.relationship)
    statement.bindString(6, entity.purpose)
  }
}
