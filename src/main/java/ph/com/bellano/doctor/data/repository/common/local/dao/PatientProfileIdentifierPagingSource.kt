/*
 * Maps each page of identifier rows into entities; the base class applies limit and offset to the
 * supplied query, hands every page cursor to convertRows, and invalidates on changes to the listed
 * tables.
 */
package ph.com.bellano.doctor.data.repository.common.local.dao

import android.database.Cursor

import androidx.room.RoomDatabase
import androidx.room.RoomSQLiteQuery
import androidx.room.paging.LimitOffsetPagingSource
import androidx.room.util.CursorUtil

import app.entity.PatientProfileIdentifierEntity

@Suppress(names = ["UNCHECKED_CAST", "DEPRECATION",
    "REDUNDANT_PROJECTION"])
class PatientProfileIdentifierPagingSource(
  sourceQuery: RoomSQLiteQuery,
  db: RoomDatabase,
  vararg tables: String,
) : LimitOffsetPagingSource<PatientProfileIdentifierEntity>(sourceQuery, db, *tables) {
  public override fun convertRows(cursor: Cursor): MutableList<PatientProfileIdentifierEntity> {
    // Only four columns are looked up, the same four that the identifier insert adapter writes;
    // any missing one makes the lookup throw.
    val _cursorIndexOfId: Int = CursorUtil.getColumnIndexOrThrow(cursor, "id")
    val _cursorIndexOfPatientId: Int = CursorUtil.getColumnIndexOrThrow(cursor, "patient_id")
    val _cursorIndexOfFileName: Int = CursorUtil.getColumnIndexOrThrow(cursor, "file_name")
    val _cursorIndexOfFilePath: Int = CursorUtil.getColumnIndexOrThrow(cursor, "file_path")
    val _result: MutableList<PatientProfileIdentifierEntity> =
        ArrayList<PatientProfileIdentifierEntity>(cursor.getCount())
    while (cursor.moveToNext()) {
      val _item: PatientProfileIdentifierEntity
      val _tmpId: String
      _tmpId = cursor.getString(_cursorIndexOfId)
      val _tmpPatientId: String
      _tmpPatientId = cursor.getString(_cursorIndexOfPatientId)
      val _tmpFileName: String
      _tmpFileName = cursor.getString(_cursorIndexOfFileName)
      val _tmpFilePath: String
      _tmpFilePath = cursor.getString(_cursorIndexOfFilePath)
      // file_name and file_path pass through unchanged; the entity receives them in id, patient
      // id, name, path order.
      _item = PatientProfileIdentifierEntity(_tmpId,_tmpPatientId,_tmpFileName,_tmpFilePath)
      _result.add(_item)
    }
    return _result
  }
}
