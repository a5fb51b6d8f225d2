/*
 * Turns paged medication history rows into entities. The limit/offset base class adds paging to
 * the supplied query, calls convertRows with each page cursor, and reloads when a listed table
 * changes. The ten columns read here match what the medication insert adapter writes, with
 * quantity the one integer besides the timestamps.
 */
package ph.com.bellano.doctor.data.repository.common.local.dao

import android.database.Cursor

import androidx.room.RoomDatabase
import androidx.room.RoomSQLiteQuery
import androidx.room.paging.LimitOffsetPagingSource
import androidx.room.util.CursorUtil

import app.entity.PatientHistoryMedicationEntity

@Suppress(names = ["UNCHECKED_CAST", "DEPRECATION",
    "REDUNDANT_PROJECTION"])
class PatientProfileMedicationPagingSource(
  sourceQuery: RoomSQLiteQuery,
  db: RoomDatabase,
  vararg tables: String,
) : LimitOffsetPagingSource<PatientHistoryMedicationEntity>(sourceQuery, db, *tables) {
  /**
   * One entity is built per cursor row, in cursor order, until moveToNext returns false.
   */
  public override fun convertRows(cursor: Cursor): MutableList<PatientHistoryMedicationEntity> {
    // All ten indexes are resolved before the first row; a missing column throws at once.
    val _cursorIndexOfId: Int = CursorUtil.getColumnIndexOrThrow(cursor, "id")
    val _cursorIndexOfPatientId: Int = CursorUtil.getColumnIndexOrThrow(cursor, "patient_id")
    val _cursorIndexOfGenericName: Int = CursorUtil.getColumnIndexOrThrow(cursor, "generic_name")
    val _cursorIndexOfDosage: Int = CursorUtil.getColumnIndexOrThrow(cursor, "dosage")
    val _cursorIndexOfSigna: Int = CursorUtil.getColumnIndexOrThrow(cursor, "signa")
    val _cursorIndexOfDatePrescribed: Int = CursorUtil.getColumnIndexOrThrow(cursor,
        "date_prescribed")
    val _cursorIndexOfQuantity: Int = CursorUtil.getColumnIndexOrThrow(cursor, "quantity")
    val _cursorIndexOfBrandName: Int = CursorUtil.getColumnIndexOrThrow(cursor, "brand_name")
    val _cursorIndexOfCreatedAt: Int = CursorUtil.getColumnIndexOrThrow(cursor, "created_at")
    val _cursorIndexOfUpdatedAt: Int = CursorUtil.getColumnIndexOrThrow(cursor, "updated_at")
    // Presized to the page's row count, so a 20-row page allocates 20 slots and an empty page
    // gives an empty list.
    val _result: MutableList<PatientHistoryMedicationEntity> =
        ArrayList<PatientHistoryMedicationEntity>(cursor.getCount())
    while (cursor.moveToNext()) {
      val _item: PatientHistoryMedicationEntity
      val _tmpId: String
      _tmpId = cursor.getString(_cursorIndexOfId)
      val _tmpPatientId: String
      _tmpPatientId = cursor.getString(_cursorIndexOfPatientId)
      val _tmpGenericName: String
      _tmpGenericName = cursor.getString(_cursorIndexOfGenericName)
      val _tmpDosage: String
      _tmpDosage = cursor.getString(_cursorIndexOfDosage)
      val _tmpSigna: String
      _tmpSigna = cursor.getString(_cursorIndexOfSigna)
      val _tmpDatePrescribed: String
      // date_prescribed stays text, as stored.
      _tmpDatePrescribed = cursor.getString(_cursorIndexOfDatePrescribed)
      val _tmpQuantity: Int
      // quantity was written as a long widened from an Int, so getInt reads it back unchanged: 30L
      // reads as 30.
      _tmpQuantity = cursor.getInt(_cursorIndexOfQuantity)
      val _tmpBrandName: String
      _tmpBrandName = cursor.getString(_cursorIndexOfBrandName)
      val _tmpCreatedAt: Long
      _tmpCreatedAt = cursor.getLong(_cursorIndexOfCreatedAt)
      val _tmpUpdatedAt: Long
      _tmpUpdatedAt = cursor.getLong(_cursorIndexOfUpdatedAt)
      // Arguments are positional; quantity sits between date prescribed and brand name in the
      // entity's constructor.
      _item =
          PatientHistoryMedicationEntity(_tmpId,_tmpPatientId,_tmpGenericName,_tmpDosage,_tmpSigna,_tmpDatePrescribed,_tmpQuantity,_tmpBrandName,_tmpCreatedAt,_tmpUpdatedAt)
      _result.add(_item)
    }
    return _result
  }
}
