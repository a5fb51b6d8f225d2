package ph.com.bellano.doctor.data.repository.common.local.dao

import androidx.room.EntityInsertionAdapter
import androidx.room.RoomDatabase
import androidx.sqlite.db.SupportSQLiteStatement

import app.entity.PatientProfileContactEntity

/**
 * Upserts one contact row into `patient_profile_contact`.
 */
class PatientProfileContactInsertAdapter(
  database: RoomDatabase,
) : EntityInsertionAdapter<PatientProfileContactEntity>(database) {
  public override fun createQuery(): String = "INSERT OR REPLACE INTO `patient_profile_contact` (`id`,`patient_id`,`type_code`,`contact_details`) VALUES (?,?,?,?)"

  public override fun bind(statement: SupportSQLiteStatement,
      entity: PatientProfileContactEntity) {
    // recordId fills `id` and contactType fills `type_code`; the property names differ from the
    // column names.
    statement.bindString(1, entity.id)
    statement.bindString(2, entity.patientId)
    statement.bindString(3, entity.typeCode)
    statement.bindString(4, entity.contactDetails)
  }
}
