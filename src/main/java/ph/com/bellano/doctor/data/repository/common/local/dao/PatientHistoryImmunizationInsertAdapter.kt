/*
 * Saves immunization history entities into patient_history_immunization; the base adapter compiles
 * the insert query once and bind fills its ten placeholders for every entity.
 */
package ph.com.bellano.doctor.data.repository.common.local.dao

import androidx.room.EntityInsertionAdapter
import androidx.room.RoomDatabase
import androidx.sqlite.db.SupportSQLiteStatement

import app.entity.PatientHistoryImmunizationEntity

class PatientHistoryImmunizationInsertAdapter(
  database: RoomDatabase,
) : EntityInsertionAdapter<PatientHistoryImmunizationEntity>(database) {
  /**
   * With OR REPLACE, an entity whose id is already stored replaces that whole row.
   */
  public override fun createQuery(): String = "INSERT OR REPLACE INTO `patient_history_immunization` (`id`,`patient_id`,`vaccine`,`brand_name`,`series`,`site_given`,`route`,`next_dose_on`,`created_at`,`updated_at`) VALUES (?,?,?,?,?,?,?,?,?,?)"

  public override fun bind(statement: SupportSQLiteStatement,
      entity: PatientHistoryImmunizationEntity) {
    statement.bindString(1, entity.id)
    statement.bindString(2, entity.patientId)
    statement.bindString(3, entity.vaccine)
    statement.bindString(4, entity.brandName)
    statement.bindString(5, entity.series)
    statement.bindString(6, entity.siteGiven)
    statement.bindString(7, entity.route)
    // next_dose_on is bound as text, while only the two timestamps after it are bound as integers.
    statement.bindString(8, entity.nextDoseOn)
    statement.bindLong(9, entity.createdAt)
    statement.bindLong(10, entity.updatedAt)
  }
}
