/*
 * Converts paged allergy history rows into entities for a paged list; each page comes from the
 * caller's query with limit and offset applied by the base class, which then calls convertRows.
 * The conversion has the same form as in the contact, drug and food allergy sources, so the
 * selection lives in the query.
 */
package ph.com.bellano.doctor.data.repository.common.local.dao

import android.database.Cursor

import androidx.room.RoomDatabase
import androidx.room.RoomSQLiteQuery
import androidx.room.paging.LimitOffsetPagingSource
import androidx.room.util.CursorUtil

import app.entity.PatientHistoryAllergyEntity

@Suppress(names = ["UNCHECKED_CAST", "DEPRECATION",
    "REDUNDANT_PROJECTION"])
/**
 * Writes to any table named in tables invalidate this source, so the next load reads fresh rows.
 */
class PatientProfileOtherAllergyPagingSource(
  sourceQuery: RoomSQLiteQuery,
  db: RoomDatabase,
  vararg tables: String,
) : LimitOffsetPagingSource<PatientHistoryAllergyEntity>(sourceQuery, db, *tables) {
  public override fun convertRows(cursor: Cursor): MutableList<PatientHistoryAllergyEntity> {
    val _cursorIndexOfId: Int = CursorUtil.getColumnIndexOrThrow(cursor, "id")
    val _cursorIndexOfPatientId: Int = CursorUtil.getColumnIndexOrThrow(cursor, "patient_id")
    val _cursorIndexOfCategoryName: Int = CursorUtil.getColumnIndexOrThrow(cursor, "category_name")
    val _cursorIndexOfSubstance: Int = CursorUtil.getColumnIndexOrThrow(cursor, "substance")
    // created_at and updated_at must exist in the result; a query that selects only some columns
    // makes the lookup throw.
    val _cursorIndexOfCreatedAt: Int = CursorUtil.getColumnIndexOrThrow(cursor, "created_at")
    val _cursorIndexOfUpdatedAt: Int = CursorUtil.getColumnIndexOrThrow(cursor, "updated_at")
    val _result: MutableList<PatientHistoryAllergyEntity> = ArrayList<PatientHistoryAllergyEntity>(cursor.getCount())
    while (cursor.moveToNext()) {
      val _item: PatientHistoryAllergyEntity
      val _tmpId: String
      _tmpId = cursor.getString(_cursorIndexOfId)
      val _tmpPatientId: String
      _tmpPatientId = cursor.getString(_cursorIndexOfPatientId)
      val _tmpCategoryName: String
      // category_name and substance come back as text, the form in which the allergy insert
      // adapter binds them.
      _tmpCategoryName = cursor.getString(_cursorIndexOfCategoryName)
      val _tmpSubstance: String
      _tmpSubstance = cursor.getString(_cursorIndexOfSubstance)
      val _tmpCreatedAt: Long
      _tmpCreatedAt = cursor.getLong(_cursorIndexOfCreatedAt)
      val _tmpUpdatedAt: Long
      _tmpUpdatedAt = cursor.getLong(_cursorIndexOfUpdatedAt)
      _item = PatientHistoryAllergyEntity(_tmpId,_tmpPatientId,_tmpCategoryName,_tmpSubstance,_tmpCreatedAt,_tmpUpdatedAt)
      _result.add(_item)
    }
    return _result
  }
}
