/*
 * Writes MedicalIcd10Entity rows to medical_icd10. Because of INSERT OR REPLACE, a row that
 * clashes with an existing key replaces the old row instead of failing.
 */
package ph.com.bellano.doctor.data.repository.common.local.dao

import androidx.room.EntityInsertionAdapter
import androidx.room.RoomDatabase
import androidx.sqlite.db.SupportSQLiteStatement

import app.entity.MedicalIcd10Entity

class MedicalIcd10InsertionAdapter(database: RoomDatabase) :
    EntityInsertionAdapter<MedicalIcd10Entity>(database) {
  protected override fun createQuery(): String =
      "INSERT OR REPLACE INTO `medical_icd10` (`id`,`code`,`description`,`appointment_id`) VALUES (?,?,?,?)"

  /**
   * Bind indices start at 1 and follow the column list in createQuery. All four values are bound
   * as non-null strings.
   */
  protected override fun bind(statement: SupportSQLiteStatement, entity: MedicalIcd10Entity) {
    statement.bindString(1, entity.id)
    statement.bindString(2, entity.code)
    statement.bindString(3, entity.description)
    statement.bindString(4, entity.appointmentId)
  }
}
