/*
 * Maps paged allergy history rows into entities, page by page. The base class pages the query it
 * receives using LIMIT and OFFSET and passes each page's cursor to convertRows; the query alone
 * decides which allergy rows come back, as the conversion matches the contact, food and other
 * allergy sources.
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
 * sourceQuery is the unpaged query and tables the tables watched for changes; a write to any of
 * them invalidates loaded pages.
 */
class PatientProfileDrugAllergyPagingSource(
  sourceQuery: RoomSQLiteQuery,
  db: RoomDatabase,
  vararg tables: String,
) : LimitOffsetPagingSource<PatientHistoryAllergyEntity>(sourceQuery, db, *tables) {
  public override fun convertRows(cursor: Cursor): MutableList<PatientHistoryAllergyEntity> {
    val _cursorIndexOfId: Int = CursorUtil.getColumnIndexOrThrow(cursor, "id")
    val _cursorIndexOfPatientId: Int = CursorUtil.getColumnIndexOrThrow(cursor, "patient_id")
    val _cursorIndexOfCategoryName: Int = CursorUtil.getColumnIndexOrThrow(cursor, "category_name")
    val _cursorIndexOfSubstance: Int = CursorUtil.getColumnIndexOrThrow(cursor, "substance")
    val _cursorIndexOfCreatedAt: Int = CursorUtil.getColumnIndexOrThrow(cursor, "created_at")
    val _cursorIndexOfUpdatedAt: Int = CursorUtil.getColumnIndexOrThrow(cursor, "updated_at")
    // Capacity is set to the page's row count, so a 20-row page allocates 20 slots and an empty
    // page gives an empty list.
    val _result: MutableList<PatientHistoryAllergyEntity> = ArrayList<PatientHistoryAllergyEntity>(cursor.getCount())
    while (cursor.moveToNext()) {
      val _item: PatientHistoryAllergyEntity
      val _tmpId: String
      _tmpId = cursor.getString(_cursorIndexOfId)
      val _tmpPatientId: String
      _tmpPatientId = cursor.getString(_cursorIndexOfPatientId)
      val _tmpCategoryName: String
      _tmpCategoryName = cursor.getString(_cursorIndexOfCategoryName)
      val _tmpSubstance: String
      _tmpSubstance = cursor.getString(_cursorIndexOfSubstance)
      val _tmpCreatedAt: Long
      // Timestamps are read as longs, matching how the allergy insert adapter binds them.
      _tmpCreatedAt = cursor.getLong(_cursorIndexOfCreatedAt)
      val _tmpUpdatedAt: Long
      _tmpUpdatedAt = cursor.getLong(_cursorIndexOfUpdatedAt)
      _item = PatientHistoryAllergyEntity(_tmpId,_tmpPatientId,_tmpCategoryName,_tmpSubstance,_tmpCreatedAt,_tmpUpdatedAt)
      _result.add(_item)
    }
    return _result
  }
}
