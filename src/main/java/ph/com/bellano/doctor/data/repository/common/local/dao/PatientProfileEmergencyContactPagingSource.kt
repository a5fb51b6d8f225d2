/*
 * Turns each page of emergency contact rows into entities. The limit/offset base class applies
 * paging to the query passed in, calls convertRows with the page cursor, and invalidates itself
 * when a listed table changes. The six columns read back are exactly the six that the emergency
 * contact insert adapter writes.
 */
package ph.com.bellano.doctor.data.repository.common.local.dao

import android.database.Cursor

import androidx.room.RoomDatabase
import androidx.room.RoomSQLiteQuery
import androidx.room.paging.LimitOffsetPagingSource
import androidx.room.util.CursorUtil

import app.entity.PatientProfileEmergencyContactEntity

@Suppress(names = ["UNCHECKED_CAST", "DEPRECATION",
    "REDUNDANT_PROJECTION"])
class PatientProfileEmergencyContactPagingSource(
  sourceQuery: RoomSQLiteQuery,
  db: RoomDatabase,
  vararg tables: String,
) : LimitOffsetPagingSource<PatientProfileEmergencyContactEntity>(sourceQuery, db, *tables) {
  public override fun convertRows(cursor: Cursor): MutableList<PatientProfileEmergencyContactEntity> {
    // Indexes are resolved by name once per page, so a query may order its columns freely, but a
    // missing name throws before any row is read.
    val _cursorIndexOfId: Int = CursorUtil.getColumnIndexOrThrow(cursor, "id")
    val _cursorIndexOfPatientId: Int = CursorUtil.getColumnIndexOrThrow(cursor, "patient_id")
    val _cursorIndexOfName: Int = CursorUtil.getColumnIndexOrThrow(cursor, "name")
    val _cursorIndexOfContactDetails: Int = CursorUtil.getColumnIndexOrThrow(cursor,
        "contact_details")
    val _cursorIndexOfRelationship: Int = CursorUtil.getColumnIndexOrThrow(cursor, "relationship")
    val _cursorIndexOfPurpose: Int = CursorUtil.getColumnIndexOrThrow(cursor, "purpose")
    // Presized to the page's row count; zero rows yields an empty list.
    val _result: MutableList<PatientProfileEmergencyContactEntity> =
        ArrayList<PatientProfileEmergencyContactEntity>(cursor.getCount())
    while (cursor.moveToNext()) {
      val _item: PatientProfileEmergencyContactEntity
      val _tmpId: String
      // Each value is read into a non-null String, so a NULL in any of the six columns fails at
      // its read.
      _tmpId = cursor.getString(_cursorIndexOfId)
      val _tmpPatientId: String
      _tmpPatientId = cursor.getString(_cursorIndexOfPatientId)
      val _tmpName: String
      _tmpName = cursor.getString(_cursorIndexOfName)
      val _tmpContactDetails: String
      _tmpContactDetails = cursor.getString(_cursorIndexOfContactDetails)
      val _tmpRelationship: String
      _tmpRelationship = cursor.getString(_cursorIndexOfRelationship)
      val _tmpPurpose: String
      _tmpPurpose = cursor.getString(_cursorIndexOfPurpose)
      _item =
          PatientProfileEmergencyContactEntity(_tmpId,_tmpPatientId,_tmpName,_tmpContactDetails,_tmpRelationship,_tmpPurpose)
      _result.add(_item)
    }
    return _result
  }
}
