/*
 * Writes AppointmentEntity rows into appointments. The base EntityInsertionAdapter runs the SQL
 * from createQuery and calls bind to fill its eighteen placeholders for each entity it inserts.
 * The bind order and the mapping of null fields to NULL match what AppointmentByDatePagingSource
 * reads back.
 */
package ph.com.bellano.doctor.data.repository.common.local.dao

import androidx.room.EntityInsertionAdapter
import androidx.room.RoomDatabase
import androidx.sqlite.db.SupportSQLiteStatement
import app.entity.AppointmentEntity

@Suppress(
    "UNCHECKED_CAST",
    "DEPRECATION",
    "REDUNDANT_PROJECTION",
    "REMOVAL",
)
public class AppointmentInsertionAdapter(database: RoomDatabase) : EntityInsertionAdapter<AppointmentEntity>(database) {
  /**
   * OR REPLACE means that when the new row breaks a uniqueness constraint, SQLite deletes the
   * conflicting row and inserts this one instead of failing.
   */
  public override fun createQuery(): String =
      "INSERT OR REPLACE INTO `appointments` (`id`,`patient_id`,`doctor_id`,`schedule_start_at`,`schedule_end_at`,`completed_at`,`cancelled_at`,`reason`,`status`,`status_description`,`patient_attended`,`doctor_attended`,`earnings`,`created_at`,`updated_at`,`encounter_completed`,`cancellation_reason`,`consultation_type`) VALUES (?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?)"

  /**
   * Indices are 1-based and follow the column list in createQuery, so adding or reordering a
   * column means updating both together.
   */
  public override fun bind(statement: SupportSQLiteStatement, entity: AppointmentEntity) {
    statement.bindString(1, entity.id)
    statement.bindString(2, entity.patientId)
    statement.bindString(3, entity.doctorId)
    statement.bindLong(4, entity.scheduleStartAt)
    statement.bindLong(5, entity.scheduleEndAt)
    // Each nullable field binds NULL when absent, which the paging source turns back into null
    // through its isNull checks.
    val _tmpCompletedAt = entity.completedAt
    if (_tmpCompletedAt == null) {
      statement.bindNull(6)
    } else {
      statement.bindLong(6, _tmpCompletedAt)
    }
    val _tmpCancelledAt = entity.cancelledAt
    if (_tmpCancelledAt == null) {
      statement.bindNull(7)
    } else {
      statement.bindLong(7, _tmpCancelledAt)
    }
    statement.bindString(8, entity.reason)
    statement.bindString(9, entity.status)
    statement.bindString(10, entity.statusDescription)
    val _tmpPatientAttended = entity.patientAttended
    // Booleans are stored as 1 or 0, and null as NULL. Reading back with != 0 gives the same
    // value, so true is written as 1 and read back as true.
    val _tmp: Int? = _tmpPatientAttended?.let { if (it) 1 else 0 }
    if (_tmp == null) {
      statement.bindNull(11)
    } else {
      statement.bindLong(11, _tmp.toLong())
    }
    val _tmpDoctorAttended = entity.doctorAttended
    val _tmp_1: Int? = _tmpDoctorAttended?.let { if (it) 1 else 0 }
    if (_tmp_1 == null) {
      statement.bindNull(12)
    } else {
      statement.bindLong(12, _tmp_1.toLong())
    }
    val _tmpEarnings = entity.earnings
    if (_tmpEarnings == null) {
      statement.bindNull(13)
    } else {
      statement.bindDouble(13, _tmpEarnings)
    }
    val _tmpCreatedAt = entity.createdAt
    if (_tmpCreatedAt == null) {
      statement.bindNull(14)
    } else {
      statement.bindLong(14, _tmpCreatedAt)
    }
    val _tmpUpdatedAt = entity.updatedAt
    if (_tmpUpdatedAt == null) {
      statement.bindNull(15)
    } else {
      statement.bindLong(15, _tmpUpdatedAt)
    }
    val _tmpEncounterCompleted = entity.encounterCompleted
    if (_tmpEncounterCompleted == null) {
      statement.bindNull(16)
    } else {
      statement.bindString(16, _tmpEncounterCompleted)
    }
    val _tmpCancellationReason = entity.cancellationReason
    if (_tmpCancellationReason == null) {
      statement.bindNull(17)
    } else {
      statement.bindString(17, _tmpCancellationReason)
    }
    // consultation_type is non-null and always bound as a string, last at index 18.
    statement.bindString(18, entity.consultationType)
  }
}
