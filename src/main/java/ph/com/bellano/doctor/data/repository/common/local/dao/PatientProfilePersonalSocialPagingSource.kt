/*
 * Converts paged personal and social history rows into entities. The limit/offset base class runs
 * the supplied query page by page, hands each cursor to convertRows, and reloads when a listed
 * table changes. Of the twelve columns read, the smoker flag and two counts are integers, the two
 * timestamps are longs and the rest are text, mirroring how the personal-social insert adapter
 * binds them.
 */
package ph.com.bellano.doctor.data.repository.common.local.dao

import android.database.Cursor

import androidx.room.RoomDatabase
import androidx.room.RoomSQLiteQuery
import androidx.room.paging.LimitOffsetPagingSource
import androidx.room.util.CursorUtil

import app.entity.PatientHistoryPersonalSocialEntity

@Suppress(names = ["UNCHECKED_CAST", "DEPRECATION",
    "REDUNDANT_PROJECTION"])
class PatientProfilePersonalSocialPagingSource(
  sourceQuery: RoomSQLiteQuery,
  db: RoomDatabase,
  vararg tables: String,
) : LimitOffsetPagingSource<PatientHistoryPersonalSocialEntity>(sourceQuery, db, *tables) {
  /**
   * All twelve indexes are found by name before the loop, so a query missing any one of them fails
   * the page at once.
   */
  public override fun convertRows(cursor: Cursor):
      MutableList<PatientHistoryPersonalSocialEntity> {
    val _cursorIndexOfId: Int = CursorUtil.getColumnIndexOrThrow(cursor, "id")
    val _cursorIndexOfPatientId: Int = CursorUtil.getColumnIndexOrThrow(cursor, "patient_id")
    val _cursorIndexOfIsSmoker: Int = CursorUtil.getColumnIndexOrThrow(cursor, "is_smoker")
    val _cursorIndexOfSticksDay: Int = CursorUtil.getColumnIndexOrThrow(cursor, "sticks_day")
    val _cursorIndexOfYearsOfSmoking: Int = CursorUtil.getColumnIndexOrThrow(cursor,
        "years_of_smoking")
    val _cursorIndexOfAlcohol: Int = CursorUtil.getColumnIndexOrThrow(cursor, "alcohol")
    val _cursorIndexOfDrugs: Int = CursorUtil.getColumnIndexOrThrow(cursor, "drugs")
    val _cursorIndexOfDiet: Int = CursorUtil.getColumnIndexOrThrow(cursor, "diet")
    val _cursorIndexOfPhysicalActivity: Int = CursorUtil.getColumnIndexOrThrow(cursor,
        "physical_activity")
    val _cursorIndexOfRemarks: Int = CursorUtil.getColumnIndexOrThrow(cursor, "remarks")
    val _cursorIndexOfCreatedAt: Int = CursorUtil.getColumnIndexOrThrow(cursor, "created_at")
    val _cursorIndexOfUpdatedAt: Int = CursorUtil.getColumnIndexOrThrow(cursor, "updated_at")
    // Presized to the page's row count; a page with no rows yields an empty list.
    val _result: MutableList<PatientHistoryPersonalSocialEntity> =
        ArrayList<PatientHistoryPersonalSocialEntity>(cursor.getCount())
    while (cursor.moveToNext()) {
      val _item: PatientHistoryPersonalSocialEntity
      val _tmpId: String
      _tmpId = cursor.getString(_cursorIndexOfId)
      val _tmpPatientId: String
      _tmpPatientId = cursor.getString(_cursorIndexOfPatientId)
      val _tmpIsSmoker: Boolean
      val _tmp: Int
      // The flag is stored as an integer; any nonzero value maps to true, so 1 and 2 both read as
      // true and only 0 reads as false.
      _tmp = cursor.getInt(_cursorIndexOfIsSmoker)
      _tmpIsSmoker = _tmp != 0
      val _tmpSticksDay: Int
      // The counts were written as longs widened from Int, so getInt returns them unchanged: 10L
      // reads as 10.
      _tmpSticksDay = cursor.getInt(_cursorIndexOfSticksDay)
      val _tmpYearsOfSmoking: Int
      _tmpYearsOfSmoking = cursor.getInt(_cursorIndexOfYearsOfSmoking)
      val _tmpAlcohol: String
      // The text fields are read as non-null Strings, so a NULL alcohol, drugs, diet,
      // physical_activity or remarks value fails here.
      _tmpAlcohol = cursor.getString(_cursorIndexOfAlcohol)
      val _tmpDrugs: String
      _tmpDrugs = cursor.getString(_cursorIndexOfDrugs)
      val _tmpDiet: String
      _tmpDiet = cursor.getString(_cursorIndexOfDiet)
      val _tmpPhysicalActivity: String
      _tmpPhysicalActivity = cursor.getString(_cursorIndexOfPhysicalActivity)
      val _tmpRemarks: String
      _tmpRemarks = cursor.getString(_cursorIndexOfRemarks)
      val _tmpCreatedAt: Long
      _tmpCreatedAt = cursor.getLong(_cursorIndexOfCreatedAt)
      val _tmpUpdatedAt: Long
      _tmpUpdatedAt = cursor.getLong(_cursorIndexOfUpdatedAt)
      _item =
          PatientHistoryPersonalSocialEntity(_tmpId,_tmpPatientId,_tmpIsSmoker,_tmpSticksDay,_tmpYearsOfSmoking,_tmpAlcohol,_tmpDrugs,_tmpDiet,_tmpPhysicalActivity,_tmpRemarks,_tmpCreatedAt,_tmpUpdatedAt)
      _result.add(_item)
    }
    return _result
  }
}
