/*
 * Converts paged immunization history rows into entities. The limit/offset base class runs the
 * supplied query a page at a time, passes each cursor to convertRows, and reloads when a listed
 * table changes. The ten columns read here mirror the ten that the immunization insert adapter
 * writes, and eight of them are text.
 */
package ph.com.bellano.doctor.data.repository.common.local.dao

import android.database.Cursor

import androidx.room.RoomDatabase
import androidx.room.RoomSQLiteQuery
import androidx.room.paging.LimitOffsetPagingSource
import androidx.room.util.CursorUtil

import app.entity.PatientHistoryImmunizationEntity

@Suppress(names = ["UNCHECKED_CAST", "DEPRECATION",
    "REDUNDANT_PROJECTION"])
class PatientProfileImmunizationPagingSource(
  sourceQuery: RoomSQLiteQuery,
  db: RoomDatabase,
  vararg tables: String,
) : LimitOffsetPagingSource<PatientHistoryImmunizationEntity>(sourceQuery, db, *tables) {
  /**
   * The loop reads rows until moveToNext returns false and appends one entity per row, keeping
   * cursor order.
   */
  public override fun convertRows(cursor: Cursor): MutableList<PatientHistoryImmunizationEntity>
      {
    // All ten indexes are resolved by name before the loop, so a missing column fails the page at
    // once.
    val _cursorIndexOfId: Int = CursorUtil.getColumnIndexOrThrow(cursor, "id")
    val _cursorIndexOfPatientId: Int = CursorUtil.getColumnIndexOrThrow(cursor, "patient_id")
    val _cursorIndexOfVaccine: Int = CursorUtil.getColumnIndexOrThrow(cursor, "vaccine")
    val _cursorIndexOfBrandName: Int = CursorUtil.getColumnIndexOrThrow(cursor, "brand_name")
    val _cursorIndexOfSeries: Int = CursorUtil.getColumnIndexOrThrow(cursor, "series")
    val _cursorIndexOfSiteGiven: Int = CursorUtil.getColumnIndexOrThrow(cursor, "site_given")
    val _cursorIndexOfRoute: Int = CursorUtil.getColumnIndexOrThrow(cursor, "route")
    val _cursorIndexOfNextDoseOn: Int = CursorUtil.getColumnIndexOrThrow(cursor, "next_dose_on")
    val _cursorIndexOfCreatedAt: Int = CursorUtil.getColumnIndexOrThrow(cursor, "created_at")
    val _cursorIndexOfUpdatedAt: Int = CursorUtil.getColumnIndexOrThrow(cursor, "updated_at")
    // Capacity equals the page's row count; a page with no rows returns an empty list.
    val _result: MutableList<PatientHistoryImmunizationEntity> =
        ArrayList<PatientHistoryImmunizationEntity>(cursor.getCount())
    while (cursor.moveToNext()) {
      val _item: PatientHistoryImmunizationEntity
      val _tmpId: String
      _tmpId = cursor.getString(_cursorIndexOfId)
      val _tmpPatientId: String
      _tmpPatientId = cursor.getString(_cursorIndexOfPatientId)
      val _tmpVaccine: String
      _tmpVaccine = cursor.getString(_cursorIndexOfVaccine)
      val _tmpBrandName: String
      _tmpBrandName = cursor.getString(_cursorIndexOfBrandName)
      val _tmpSeries: String
      _tmpSeries = cursor.getString(_cursorIndexOfSeries)
      val _tmpSiteGiven: String
      _tmpSiteGiven = cursor.getString(_cursorIndexOfSiteGiven)
      val _tmpRoute: String
      _tmpRoute = cursor.getString(_cursorIndexOfRoute)
      val _tmpNextDoseOn: String
      // next_dose_on is read as text, the same form the insert adapter stores it in.
      _tmpNextDoseOn = cursor.getString(_cursorIndexOfNextDoseOn)
      val _tmpCreatedAt: Long
      _tmpCreatedAt = cursor.getLong(_cursorIndexOfCreatedAt)
      val _tmpUpdatedAt: Long
      _tmpUpdatedAt = cursor.getLong(_cursorIndexOfUpdatedAt)
      // Ten positional arguments must follow the entity constructor order; swapping two text
      // fields such as series and site_given would still compile but put the values in the wrong
      // properties.
      _item =
          PatientHistoryImmunizationEntity(_tmpId,_tmpPatientId,_tmpVaccine,_tmpBrandName,_tmpSeries,_tmpSiteGiven,_tmpRoute,_tmpNextDoseOn,_tmpCreatedAt,_tmpUpdatedAt)
      _result.add(_item)
    }
    return _result
  }
}
