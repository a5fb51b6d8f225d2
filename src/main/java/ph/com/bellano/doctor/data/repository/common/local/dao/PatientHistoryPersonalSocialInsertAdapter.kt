/*
 * Saves personal and social history entities into patient_history_personal_social, replacing any
 * row with the same id and binding twelve placeholders in column order.
 */
package ph.com.bellano.doctor.data.repository.common.local.dao

import androidx.room.EntityInsertionAdapter
import androidx.room.RoomDatabase
import androidx.sqlite.db.SupportSQLiteStatement

import app.entity.PatientHistoryPersonalSocialEntity

class PatientHistoryPersonalSocialInsertAdapter(
  database: RoomDatabase,
) : EntityInsertionAdapter<PatientHistoryPersonalSocialEntity>(database) {
  public override fun createQuery(): String = "INSERT OR REPLACE INTO `patient_history_personal_social` (`id`,`patient_id`,`is_smoker`,`sticks_day`,`years_of_smoking`,`alcohol`,`drugs`,`diet`,`physical_activity`,`remarks`,`created_at`,`updated_at`) VALUES (?,?,?,?,?,?,?,?,?,?,?,?)"

  public override fun bind(statement: SupportSQLiteStatement,
      entity: PatientHistoryPersonalSocialEntity) {
    statement.bindString(1, entity.id)
    statement.bindString(2, entity.patientId)
    // SQLite has no boolean type, so true is stored as 1 and false as 0; the matching paging
    // source reads any nonzero value back as true.
    statement.bindLong(3, if (entity.isSmoker) 1L else 0L)
    // Both smoking counts are Ints widened to longs, so 10 sticks a day binds as 10L.
    statement.bindLong(4, entity.sticksDay.toLong())
    statement.bindLong(5, entity.yearsOfSmoking.toLong())
    statement.bindString(6, entity.alcohol)
    statement.bindString(7, entity.drugs)
    statement.bindString(8, entity.diet)
    statement.bindString(9, entity.physicalActivity)
    statement.bindString(10, entity.remarks)
    statement.bindLong(11, entity.createdAt)
    statement.bindLong(12, entity.updatedAt)
  }
}
