/*
 * Builds surgical history entities from each page of rows; the limit/offset base class pages the
 * supplied query, calls convertRows on each cursor and reloads when a listed table changes. The
 * nine columns read are those that the surgical insert adapter writes.
 */
package ph.com.bellano.doctor.data.repository.common.local.dao

import android.database.Cursor

import androidx.room.RoomDatabase
import androidx.room.RoomSQLiteQuery
import androidx.room.paging.LimitOffsetPagingSource
import androidx.room.util.CursorUtil

import app.entity.PatientHistorySurgicalEntity

@Suppress(names = ["UNCHECKED_CAST", "DEPRECATION",
    "REDUNDANT_PROJECTION"])
/**
 * tables lists the tables watched for writes; a change to any of them invalidates pages already
 * loaded.
 */
class PatientProfileSurgicalPagingSource(
  sourceQuery: RoomSQLiteQuery,
  db: RoomDatabase,
  vararg tables: String,
) : LimitOffsetPagingSource<PatientHistorySurgicalEntity>(sourceQuery, db, *tables) {
  public override fun convertRows(cursor: Cursor): MutableList<PatientHistorySurgicalEntity> {
    // Indexes are resolved by name before any row is read, so column order in the query is free
    // but all nine names must be present.
    val _cursorIndexOfId: Int = CursorUtil.getColumnIndexOrThrow(cursor, "id")
    val _cursorIndexOfPatientId: Int = CursorUtil.getColumnIndexOrThrow(cursor, "patient_id")
    val _cursorIndexOfOperationIllness: Int = CursorUtil.getColumnIndexOrThrow(cursor,
        "operation_illness")
    val _cursorIndexOfDate: Int = CursorUtil.getColumnIndexOrThrow(cursor, "date")
    val _cursorIndexOfIndication: Int = CursorUtil.getColumnIndexOrThrow(cursor, "indication")
    val _cursorIndexOfHospital: Int = CursorUtil.getColumnIndexOrThrow(cursor, "hospital")
    val _cursorIndexOfRemarks: Int = CursorUtil.getColumnIndexOrThrow(cursor, "remarks")
    val _cursorIndexOfCreatedAt: Int = CursorUtil.getColumnIndexOrThrow(cursor, "created_at")
    val _cursorIndexOfUpdatedAt: Int = CursorUtil.getColumnIndexOrThrow(cursor, "updated_at")
    // Capacity is the page's row count; an empty page returns an empty list.
    val _result: MutableList<PatientHistorySurgicalEntity> =
        ArrayList<PatientHistorySurgicalEntity>(cursor.getCount())
    while (cursor.moveToNext()) {
      val _item: PatientHistorySurgicalEntity
      val _tmpId: String
      _tmpId = cursor.getString(_cursorIndexOfId)
      val _tmpPatientId: String
      _tmpPatientId = cursor.getString(_cursorIndexOfPatientId)
      val _tmpOperationIllness: String
      _tmpOperationIllness = cursor.getString(_cursorIndexOfOperationIllness)
      val _tmpDate: String
      // date is read as text, the same form the insert adapter binds it in.
      _tmpDate = cursor.getString(_cursorIndexOfDate)
      val _tmpIndication: String
      _tmpIndication = cursor.getString(_cursorIndexOfIndication)
      val _tmpHospital: String
      _tmpHospital = cursor.getString(_cursorIndexOfHospital)
      val _tmpRemarks: String
      _tmpRemarks = cursor.getString(_cursorIndexOfRemarks)
      val _tmpCreatedAt: Long
      _tmpCreatedAt = cursor.getLong(_cursorIndexOfCreatedAt)
      val _tmpUpdatedAt: Long
      _tmpUpdatedAt = cursor.getLong(_cursorIndexOfUpdatedAt)
      // Arguments are positional and follow the entity constructor: operation_illness, date,
      // indication, hospital, remarks, then the two timestamps.
      _item =
          PatientHistorySurgicalEntity(_tmpId,_tmpPatientId,_tmpOperationIllness,_tmpDate,_tmpIndication,_tmpHospital,_tmpRemarks,_tmpCreatedAt,_tmpUpdatedAt)
      _result.add(_item)
    }
    return _result
  }
}
