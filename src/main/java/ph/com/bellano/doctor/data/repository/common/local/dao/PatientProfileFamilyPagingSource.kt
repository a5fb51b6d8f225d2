/*
 * Converts paged family history rows into entities; the limit/offset base class runs the supplied
 * query one page at a time and calls convertRows on each cursor, reloading when any listed table
 * changes. The seven columns read match those the family history insert adapter writes.
 */
package ph.com.bellano.doctor.data.repository.common.local.dao

import android.database.Cursor

import androidx.room.RoomDatabase
import androidx.room.RoomSQLiteQuery
import androidx.room.paging.LimitOffsetPagingSource
import androidx.room.util.CursorUtil

import app.entity.PatientHistoryFamilyEntity

@Suppress(names = ["UNCHECKED_CAST", "DEPRECATION",
    "REDUNDANT_PROJECTION"])
class PatientProfileFamilyPagingSource(
  sourceQuery: RoomSQLiteQuery,
  db: RoomDatabase,
  vararg tables: String,
) : LimitOffsetPagingSource<PatientHistoryFamilyEntity>(sourceQuery, db, *tables) {
  /**
   * All seven column indexes are looked up before the loop, so a missing column fails the whole
   * page rather than a single row.
   */
  public override fun convertRows(cursor: Cursor): MutableList<PatientHistoryFamilyEntity> {
    val _cursorIndexOfId: Int = CursorUtil.getColumnIndexOrThrow(cursor, "id")
    val _cursorIndexOfPatientId: Int = CursorUtil.getColumnIndexOrThrow(cursor, "patient_id")
    val _cursorIndexOfRelationshipName: Int = CursorUtil.getColumnIndexOrThrow(cursor,
        "relationship_name")
    val _cursorIndexOfCondition: Int = CursorUtil.getColumnIndexOrThrow(cursor, "condition")
    val _cursorIndexOfRemarks: Int = CursorUtil.getColumnIndexOrThrow(cursor, "remarks")
    val _cursorIndexOfCreatedAt: Int = CursorUtil.getColumnIndexOrThrow(cursor, "created_at")
    val _cursorIndexOfUpdatedAt: Int = CursorUtil.getColumnIndexOrThrow(cursor, "updated_at")
    val _result: MutableList<PatientHistoryFamilyEntity> = ArrayList<PatientHistoryFamilyEntity>(cursor.getCount())
    while (cursor.moveToNext()) {
      val _item: PatientHistoryFamilyEntity
      val _tmpId: String
      _tmpId = cursor.getString(_cursorIndexOfId)
      val _tmpPatientId: String
      _tmpPatientId = cursor.getString(_cursorIndexOfPatientId)
      val _tmpRelationshipName: String
      // relationship_name, condition and remarks are read as non-null text; a NULL in any of them
      // fails the read.
      _tmpRelationshipName = cursor.getString(_cursorIndexOfRelationshipName)
      val _tmpCondition: String
      _tmpCondition = cursor.getString(_cursorIndexOfCondition)
      val _tmpRemarks: String
      _tmpRemarks = cursor.getString(_cursorIndexOfRemarks)
      val _tmpCreatedAt: Long
      // Timestamps come back as longs exactly as they were bound.
      _tmpCreatedAt = cursor.getLong(_cursorIndexOfCreatedAt)
      val _tmpUpdatedAt: Long
      _tmpUpdatedAt = cursor.getLong(_cursorIndexOfUpdatedAt)
      // Constructor arguments are positional, so their order must match the entity's: relationship
      // before condition before remarks.
      _item =
          PatientHistoryFamilyEntity(_tmpId,_tmpPatientId,_tmpRelationshipName,_tmpCondition,_tmpRemarks,_tmpCreatedAt,_tmpUpdatedAt)
      _result.add(_item)
    }
    return _result
  }
}
