/*
 * Builds medical history entities from each page of rows; the limit/offset base class pages the
 * supplied query, hands every cursor to convertRows, and invalidates when the listed tables
 * change. The eight columns read back are the eight that the medical history insert adapter
 * writes.
 */
package ph.com.bellano.doctor.data.repository.common.local.dao

import android.database.Cursor

import androidx.room.RoomDatabase
import androidx.room.RoomSQLiteQuery
import androidx.room.paging.LimitOffsetPagingSource
import androidx.room.util.CursorUtil

import app.entity.PatientHistoryMedicalEntity

@Suppress(names = ["UNCHECKED_CAST", "DEPRECATION",
    "REDUNDANT_PROJECTION"])
/**
 * sourceQuery is the unpaged query, db the database it runs on, and tables the set watched for
 * invalidation.
 */
class PatientProfileMedicalPagingSource(
  sourceQuery: RoomSQLiteQuery,
  db: RoomDatabase,
  vararg tables: String,
) : LimitOffsetPagingSource<PatientHistoryMedicalEntity>(sourceQuery, db, *tables) {
  public override fun convertRows(cursor: Cursor): MutableList<PatientHistoryMedicalEntity> {
    // Indexes are looked up by name, so column order in the query is free, but each of the eight
    // names must exist.
    val _cursorIndexOfId: Int = CursorUtil.getColumnIndexOrThrow(cursor, "id")
    val _cursorIndexOfPatientId: Int = CursorUtil.getColumnIndexOrThrow(cursor, "patient_id")
    val _cursorIndexOfCondition: Int = CursorUtil.getColumnIndexOrThrow(cursor, "condition")
    val _cursorIndexOfConfinementDate: Int = CursorUtil.getColumnIndexOrThrow(cursor,
        "confinement_date")
    val _cursorIndexOfHospital: Int = CursorUtil.getColumnIndexOrThrow(cursor, "hospital")
    val _cursorIndexOfRemarks: Int = CursorUtil.getColumnIndexOrThrow(cursor, "remarks")
    val _cursorIndexOfCreatedAt: Int = CursorUtil.getColumnIndexOrThrow(cursor, "created_at")
    val _cursorIndexOfUpdatedAt: Int = CursorUtil.getColumnIndexOrThrow(cursor, "updated_at")
    val _result: MutableList<PatientHistoryMedicalEntity> =
        ArrayList<PatientHistoryMedicalEntity>(cursor.getCount())
    while (cursor.moveToNext()) {
      val _item: PatientHistoryMedicalEntity
      val _tmpId: String
      _tmpId = cursor.getString(_cursorIndexOfId)
      val _tmpPatientId: String
      _tmpPatientId = cursor.getString(_cursorIndexOfPatientId)
      val _tmpCondition: String
      _tmpCondition = cursor.getString(_cursorIndexOfCondition)
      val _tmpConfinementDate: String
      // confinement_date is text on both the write and read sides, so its format is whatever the
      // caller stored.
      _tmpConfinementDate = cursor.getString(_cursorIndexOfConfinementDate)
      val _tmpHospital: String
      _tmpHospital = cursor.getString(_cursorIndexOfHospital)
      val _tmpRemarks: String
      _tmpRemarks = cursor.getString(_cursorIndexOfRemarks)
      val _tmpCreatedAt: Long
      _tmpCreatedAt = cursor.getLong(_cursorIndexOfCreatedAt)
      val _tmpUpdatedAt: Long
      _tmpUpdatedAt = cursor.getLong(_cursorIndexOfUpdatedAt)
      // Arguments are positional: condition, confinement date, hospital and remarks must stay in
      // the entity's constructor order.
      _item =
          PatientHistoryMedicalEntity(_tmpId,_tmpPatientId,_tmpCondition,_tmpConfinementDate,_tmpHospital,_tmpRemarks,_tmpCreatedAt,_tmpUpdatedAt)
      _result.add(_item)
    }
    return _result
  }
}
