/*
 * Saves patient address entities into patient_profile_address, replacing any row with the same id;
 * all ten values are bound as text and the table carries no timestamps.
 */
package ph.com.bellano.doctor.data.repository.common.local.dao

import androidx.room.EntityInsertionAdapter
import androidx.room.RoomDatabase
import androidx.sqlite.db.SupportSQLiteStatement

import app.entity.PatientProfileAddressEntity

class PatientProfileAddressInsertAdapter(
  database: RoomDatabase,
) : EntityInsertionAdapter<PatientProfileAddressEntity>(database) {
  public override fun createQuery(): String = "INSERT OR REPLACE INTO `patient_profile_address` (`id`,`patient_id`,`type_code`,`country_code`,`country_name`,`province`,`region`,`city`,`barangay`,`zip_code`) VALUES (?,?,?,?,?,?,?,?,?,?)"

  /**
   * Indices run 1 to 10 in column order, so barangay is 9 and zip_code 10; a column added to the
   * query shifts every later index.
   */
  public override fun bind(statement: SupportSQLiteStatement,
      entity: PatientProfileAddressEntity) {
    statement.bindString(1, entity.id)
    statement.bindString(2, entity.patientId)
    statement.bindString(3, entity.typeCode)
    statement.bindString(4, entity.countryCode)
    statement.bindString(5, entity.countryName)
    statement.bindString(6, entity.province)
    statement.bindString(7, entity.region)
    statement.bindString(8, entity.city)
    statement.bindString(9, entity.barangay)
    statement.bindString(10, entity.zipCode)
  }
}
