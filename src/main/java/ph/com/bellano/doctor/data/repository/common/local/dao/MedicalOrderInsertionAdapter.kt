/*
 * Writes MedicalOrderEntity rows to medical_order as a name paired with an appointment id. INSERT
 * OR REPLACE overwrites any row with a clashing key.
 */
package ph.com.bellano.doctor.data.repository.common.local.dao

import androidx.room.EntityInsertionAdapter
import androidx.room.RoomDatabase
import androidx.sqlite.db.SupportSQLiteStatement

import app.entity.MedicalOrderEntity

class MedicalOrderInsertionAdapter(database: RoomDatabase) :
    EntityInsertionAdapter<MedicalOrderEntity>(database) {
  protected override fun createQuery(): String =
      "INSERT OR REPLACE INTO `medical_order` (`name`,`appointment_id`) VALUES (?,?)"

  /**
   * Both values are bound as non-null strings in createQuery's column order.
   */
  protected override fun bind(statement: SupportSQLiteStatement, entity: MedicalOrderEntity) {
    statement.bindString(1, entity.name)
    statement.bindString(2, entity.appointmentId)
  }
}
