/*
 * Writes ReferralEntity rows to referral with INSERT OR REPLACE, so a referral with an existing
 * key replaces the stored one. bind fills all 14 columns, none of them NULL.
 */
package ph.com.bellano.doctor.data.repository.common.local.dao

import androidx.room.EntityInsertionAdapter
import androidx.room.RoomDatabase
import androidx.sqlite.db.SupportSQLiteStatement

import app.entity.ReferralEntity

class ReferralInsertionAdapter(database: RoomDatabase) :
    EntityInsertionAdapter<ReferralEntity>(database) {
  protected override fun createQuery(): String =
      "INSERT OR REPLACE INTO `referral` (`id`,`type`,`referred_doctor_id`,`referred_doctor_name`,`referred_specialty`,`patient_id`,`patient_name`,`patient_image`,`status`,`pertinent_information`,`reason_for_referral`,`chief_complaint`,`created_at`,`updated_at`) VALUES (?,?,?,?,?,?,?,?,?,?,?,?,?,?)"

  protected override fun bind(statement: SupportSQLiteStatement, entity: ReferralEntity) {
    statement.bindString(1, entity.id)
    statement.bindString(2, entity.type)
    statement.bindString(3, entity.referredDoctorId)
    statement.bindString(4, entity.referredDoctorName)
    // referredToSpecialty is written to the column named referred_specialty.
    statement.bindString(5, entity.referredToSpecialty)
    statement.bindString(6, entity.patientId)
    statement.bindString(7, entity.patientName)
    statement.bindString(8, entity.patientImage)
    statement.bindString(9, entity.status)
    statement.bindString(10, entity.pertinentInformation)
    statement.bindString(11, entity.reasonForReferral)
    statement.bindString(12, entity.chiefComplaint)
    // Both timestamps are bound as plain Longs, at positions 13 and 14.
    statement.bindLong(13, entity.createdAt)
    statement.bindLong(14, entity.updatedAt)
  }
}
