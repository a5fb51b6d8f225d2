/*
 * Writes MedicalPrescriptionEntity rows to medical_prescription with INSERT OR REPLACE. bind fills
 * the five placeholders in the same order the columns are listed.
 */
package ph.com.bellano.doctor.data.repository.common.local.dao

import androidx.room.EntityInsertionAdapter
import androidx.room.RoomDatabase
import androidx.sqlite.db.SupportSQLiteStatement

import app.entity.MedicalPrescriptionEntity

class MedicalPrescriptionInsertionAdapter(database: RoomDatabase) :
    EntityInsertionAdapter<MedicalPrescriptionEntity>(database) {
  protected override fun createQuery(): String =
      "INSERT OR REPLACE INTO `medical_prescription` (`medication`,`number`,`notes`,`brandName`,`appointment_id`) VALUES (?,?,?,?,?)"

  protected override fun bind(statement: SupportSQLiteStatement, entity: MedicalPrescriptionEntity)
      {
    statement.bindString(1, entity.medication)
    // number is passed through toLong() because bindLong stores it as an integer. The other four
    // fields are bound as non-null strings.
    statement.bindLong(2, entity.number.toLong())
    statement.bindString(3, entity.notes)
    statement.bindString(4, entity.brandName)
    statement.bindString(5, entity.appointmentId)
  }
}
