/*
 * Maps paged occupation rows into entities; the limit/offset base class applies paging to the
 * given query, calls convertRows with each page cursor, and invalidates when a listed table
 * changes.
 */
package ph.com.bellano.doctor.data.repository.common.local.dao

import android.database.Cursor

import androidx.room.RoomDatabase
import androidx.room.RoomSQLiteQuery
import androidx.room.paging.LimitOffsetPagingSource
import androidx.room.util.CursorUtil

import app.entity.PatientProfileOccupationEntity

@Suppress(names = ["UNCHECKED_CAST", "DEPRECATION",
    "REDUNDANT_PROJECTION"])
class PatientProfileOccupationPagingSource(
  sourceQuery: RoomSQLiteQuery,
  db: RoomDatabase,
  vararg tables: String,
) : LimitOffsetPagingSource<PatientProfileOccupationEntity>(sourceQuery, db, *tables) {
  public override fun convertRows(cursor: Cursor): MutableList<PatientProfileOccupationEntity> {
    // The five names looked up are the five that the occupation insert adapter writes; a missing
    // one throws before any row is read.
    val _cursorIndexOfId: Int = CursorUtil.getColumnIndexOrThrow(cursor, "id")
    val _cursorIndexOfPatientId: Int = CursorUtil.getColumnIndexOrThrow(cursor, "patient_id")
    val _cursorIndexOfOccupation: Int = CursorUtil.getColumnIndexOrThrow(cursor, "occupation")
    val _cursorIndexOfIndustry: Int = CursorUtil.getColumnIndexOrThrow(cursor, "industry")
    val _cursorIndexOfEmployer: Int = CursorUtil.getColumnIndexOrThrow(cursor, "employer")
    // Capacity equals the page's row count; zero rows give an empty list.
    val _result: MutableList<PatientProfileOccupationEntity> =
        ArrayList<PatientProfileOccupationEntity>(cursor.getCount())
    while (cursor.moveToNext()) {
      val _item: PatientProfileOccupationEntity
      val _tmpId: String
      _tmpId = cursor.getString(_cursorIndexOfId)
      val _tmpPatientId: String
      _tmpPatientId = cursor.getString(_cursorIndexOfPatientId)
      val _tmpOccupation: String
      // occupation, industry and employer are read as non-null text, so a NULL in any of them
      // fails the read.
      _tmpOccupation = cursor.getString(_cursorIndexOfOccupation)
      val _tmpIndustry: String
      _tmpIndustry = cursor.getString(_cursorIndexOfIndustry)
      val _tmpEmployer: String
      _tmpEmployer = cursor.getString(_cursorIndexOfEmployer)
      // Arguments follow the entity constructor order: occupation, industry, employer.
      _item =
          PatientProfileOccupationEntity(_tmpId,_tmpPatientId,_tmpOccupation,_tmpIndustry,_tmpEmployer)
      _result.add(_item)
    }
    return _result
  }
}
