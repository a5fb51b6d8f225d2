/*
 * Writes a complete patient row into the patients table with insert-or-replace, binding all
 * seventeen columns from a patient entity. The id and the three name fields are bound directly,
 * while each of the other thirteen is checked and stored as SQL NULL when the entity has none.
 * Unlike the two UPDATE statements in this package, which each change a subset of columns, this
 * write sets every column at once.
 */
package ph.com.bellano.doctor.data.repository.common.local.dao

import androidx.room.EntityInsertionAdapter
import androidx.room.RoomDatabase
import androidx.sqlite.db.SupportSQLiteStatement

import app.entity.PatientEntity

class PatientInsertAdapter(
  database: RoomDatabase,
) : EntityInsertionAdapter<PatientEntity>(database) {
  /**
   * The eleven columns of the basic-info update and the five of the profile update together make
   * up the sixteen non-id columns listed here.
   */
  public override fun createQuery(): String = "INSERT OR REPLACE INTO `patients` (`id`,`user_id`,`first_name`,`middle_name`,`last_name`,`gender`,`birthdate`,`height`,`weight`,`profile_picture_path`,`phone_number`,`email`,`advance_profile_picture`,`suffix`,`nationality`,`religion`,`civil_status`) VALUES (?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?)"

  public override fun bind(statement: SupportSQLiteStatement, entity: PatientEntity) {
    statement.bindString(1, entity.id)
    // Each nullable field is read into a local once, so the null check and the bind use the same
    // value; null becomes bindNull at the same index.
    val _tmpUserId: String? = entity.userId
    if (_tmpUserId == null) {
      statement.bindNull(2)
    } else {
      statement.bindString(2, _tmpUserId)
    }
    statement.bindString(3, entity.firstName)
    statement.bindString(4, entity.middleName)
    statement.bindString(5, entity.lastName)
    val _tmpGender: String? = entity.gender
    if (_tmpGender == null) {
      statement.bindNull(6)
    } else {
      statement.bindString(6, _tmpGender)
    }
    val _tmpBirthdate: Long? = entity.birthdate
    if (_tmpBirthdate == null) {
      statement.bindNull(7)
    } else {
      statement.bindLong(7, _tmpBirthdate)
    }
    // Height and weight are bound as doubles, so 170.5 keeps its fraction; a missing value stays
    // NULL rather than becoming 0.0.
    val _tmpHeight: Double? = entity.height
    if (_tmpHeight == null) {
      statement.bindNull(8)
    } else {
      statement.bindDouble(8, _tmpHeight)
    }
    val _tmpWeight: Double? = entity.weight
    if (_tmpWeight == null) {
      statement.bindNull(9)
    } else {
      statement.bindDouble(9, _tmpWeight)
    }
    val _tmpProfilePicturePath: String? = entity.profilePicturePath
    if (_tmpProfilePicturePath == null) {
      statement.bindNull(10)
    } else {
      statement.bindString(10, _tmpProfilePicturePath)
    }
    val _tmpPhoneNumber: String? = entity.phoneNumber
    if (_tmpPhoneNumber == null) {
      statement.bindNull(11)
    } else {
      statement.bindString(11, _tmpPhoneNumber)
    }
    val _tmpEmail: String? = entity.email
    if (_tmpEmail == null) {
      statement.bindNull(12)
    } else {
      statement.bindString(12, _tmpEmail)
    }
    // From index 13 on come the five columns that the profile update statement sets.
    val _tmpAdvanceProfilePicture: String? = entity.advanceProfilePicture
    if (_tmpAdvanceProfilePicture == null) {
      statement.bindNull(13)
    } else {
      statement.bindString(13, _tmpAdvanceProfilePicture)
    }
    val _tmpSuffix: String? = entity.suffix
    if (_tmpSuffix == null) {
      statement.bindNull(14)
    } else {
      statement.bindString(14, _tmpSuffix)
    }
    val _tmpNationality: String? = entity.nationality
    if (_tmpNationality == null) {
      statement.bindNull(15)
    } else {
      statement.bindString(15, _tmpNationality)
    }
    val _tmpReligion: String? = entity.religion
    if (_tmpReligion == null) {
      statement.bindNull(16)
    } else {
      statement.bindString(16, _tmpReligion)
    }
    val _tmpCivilStatus: String? = entity.civilStatus
    if (_tmpCivilStatus == null) {
      statement.bindNull(17)
    } else {
      statement.bindString(17, _tmpCivilStatus)
    }
  }
}
