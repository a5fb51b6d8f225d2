/*
 * Reads referral rows page by page and turns each page into ReferralEntity objects.
 * LimitOffsetPagingSource runs the query with LIMIT and OFFSET and calls convertRows on every
 * page's cursor. Columns are found by name, so their order in the query does not matter, but all
 * 14 must be present.
 */
package ph.com.bellano.doctor.data.repository.common.local.dao

import android.database.Cursor

import androidx.room.RoomDatabase
import androidx.room.RoomSQLiteQuery
import androidx.room.paging.LimitOffsetPagingSource
import androidx.room.util.CursorUtil.getColumnIndexOrThrow

import app.entity.ReferralEntity

class ReferralPagingSource(
  query: RoomSQLiteQuery,
  database: RoomDatabase,
  vararg tables: String,
) : LimitOffsetPagingSource<ReferralEntity>(query,
    database, *tables) {
  override fun convertRows(cursor: Cursor): List<ReferralEntity> {
    // Each lookup throws if its column is missing, so a query selecting fewer columns fails at
    // load time rather than mixing up fields.
    val _cursorIndexOfId: Int = getColumnIndexOrThrow(cursor, "id")
    val _cursorIndexOfType: Int = getColumnIndexOrThrow(cursor, "type")
    val _cursorIndexOfReferredDoctorId: Int = getColumnIndexOrThrow(cursor, "referred_doctor_id")
    val _cursorIndexOfReferredDoctorName: Int = getColumnIndexOrThrow(cursor, "referred_doctor_name")
    // The entity field referredToSpecialty comes from the column referred_specialty, the same name
    // ReferralInsertionAdapter writes to.
    val _cursorIndexOfReferredToSpecialty: Int = getColumnIndexOrThrow(cursor, "referred_specialty")
    val _cursorIndexOfPatientId: Int = getColumnIndexOrThrow(cursor, "patient_id")
    val _cursorIndexOfPatientName: Int = getColumnIndexOrThrow(cursor, "patient_name")
    val _cursorIndexOfPatientImage: Int = getColumnIndexOrThrow(cursor, "patient_image")
    val _cursorIndexOfStatus: Int = getColumnIndexOrThrow(cursor, "status")
    val _cursorIndexOfPertinentInformation: Int = getColumnIndexOrThrow(cursor, "pertinent_information")
    val _cursorIndexOfReasonForReferral: Int = getColumnIndexOrThrow(cursor, "reason_for_referral")
    val _cursorIndexOfChiefComplaint: Int = getColumnIndexOrThrow(cursor, "chief_complaint")
    val _cursorIndexOfCreatedAt: Int = getColumnIndexOrThrow(cursor, "created_at")
    val _cursorIndexOfUpdatedAt: Int = getColumnIndexOrThrow(cursor, "updated_at")
    // The list is sized to the page's row count; a cursor with no rows returns an empty list.
    val _result: MutableList<ReferralEntity> = ArrayList<ReferralEntity>(cursor.getCount())
    // Unlike the tax-file sources, no column gets a NULL check here. Every value is read directly
    // as a String or a Long.
    while (cursor.moveToNext()) {
      val _item: ReferralEntity
      val _tmpId: String
      _tmpId = cursor.getString(_cursorIndexOfId)
      val _tmpType: String
      _tmpType = cursor.getString(_cursorIndexOfType)
      val _tmpReferredDoctorId: String
      _tmpReferredDoctorId = cursor.getString(_cursorIndexOfReferredDoctorId)
      val _tmpReferredDoctorName: String
      _tmpReferredDoctorName = cursor.getString(_cursorIndexOfReferredDoctorName)
      val _tmpReferredToSpecialty: String
      _tmpReferredToSpecialty = cursor.getString(_cursorIndexOfReferredToSpecialty)
      val _tmpPatientId: String
      _tmpPatientId = cursor.getString(_cursorIndexOfPatientId)
      val _tmpPatientName: String
      _tmpPatientName = cursor.getString(_cursorIndexOfPatientName)
      val _tmpPatientImage: String
      _tmpPatientImage = cursor.getString(_cursorIndexOfPatientImage)
      val _tmpStatus: String
      _tmpStatus = cursor.getString(_cursorIndexOfStatus)
      val _tmpPertinentInformation: String
      _tmpPertinentInformation = cursor.getString(_cursorIndexOfPertinentInformation)
      val _tmpReasonForReferral: String
      _tmpReasonForReferral = cursor.getString(_cursorIndexOfReasonForReferral)
      val _tmpChiefComplaint: String
      _tmpChiefComplaint = cursor.getString(_cursorIndexOfChiefComplaint)
      val _tmpCreatedAt: Long
      _tmpCreatedAt = cursor.getLong(_cursorIndexOfCreatedAt)
      val _tmpUpdatedAt: Long
      _tmpUpdatedAt = cursor.getLong(_cursorIndexOfUpdatedAt)
      // The 14 arguments are positional, so they must match ReferralEntity's constructor order,
      // which is also the column order of the insertion adapter.
      _item =
          ReferralEntity(_tmpId,_tmpType,_tmpReferredDoctorId,_tmpReferredDoctorName,_tmpReferredToSpecialty,_tmpPatientId,_tmpPatientName,_tmpPatientImage,_tmpStatus,_tmpPertinentInformation,_tmpReasonForReferral,_tmpChiefComplaint,_tmpCreatedAt,_tmpUpdatedAt)
      _result.add(_item)
    }
    return _result
  }
}
