/*
 * Pages medical file rows out of Room and maps each cursor row straight to a MedicalFileEntity.
 * LimitOffsetPagingSource runs the page query and calls convertRows, which resolves the column
 * positions by name once and then walks the cursor a single time, loading no related data.
 */
package ph.com.bellano.doctor.data.repository.common.local.dao

import android.database.Cursor
import androidx.room.RoomDatabase
import androidx.room.RoomSQLiteQuery
import androidx.room.paging.LimitOffsetPagingSource
import androidx.room.util.CursorUtil.getColumnIndexOrThrow
import app.entity.MedicalFileEntity

@Suppress(
    "UNCHECKED_CAST",
    "DEPRECATION",
    "REDUNDANT_PROJECTION",
    "REMOVAL",
)
/**
 * query, database and the table names go to LimitOffsetPagingSource, which invalidates this source
 * when a listed table changes.
 */
public class AppointmentFilesPagingSource(
  query: RoomSQLiteQuery,
  database: RoomDatabase,
  vararg tables: String,
) : LimitOffsetPagingSource<MedicalFileEntity>(query, database, *tables) {
  public override fun convertRows(cursor: Cursor): List<MedicalFileEntity> {
    // getColumnIndexOrThrow throws IllegalArgumentException when the query result has no column of
    // that name, before any row is read.
    val _cursorIndexOfId: Int = getColumnIndexOrThrow(cursor, "id")
    val _cursorIndexOfAppointmentId: Int = getColumnIndexOrThrow(cursor, "appointment_id")
    val _cursorIndexOfType: Int = getColumnIndexOrThrow(cursor, "type")
    val _cursorIndexOfFilename: Int = getColumnIndexOrThrow(cursor, "filename")
    val _cursorIndexOfRemotePath: Int = getColumnIndexOrThrow(cursor, "remote_path")
    val _cursorIndexOfDownloadId: Int = getColumnIndexOrThrow(cursor, "download_id")
    val _cursorIndexOfDownloadBytes: Int = getColumnIndexOrThrow(cursor, "download_bytes")
    val _cursorIndexOfDownloadBytesTotal: Int = getColumnIndexOrThrow(cursor, "download_bytes_total")
    val _cursorIndexOfDownloadLocalPath: Int = getColumnIndexOrThrow(cursor, "download_local_path")
    // Capacity is the row count of this page.
    val _result: MutableList<MedicalFileEntity> = ArrayList<MedicalFileEntity>(cursor.getCount())
    while (cursor.moveToNext()) {
      val _tmpItem: MedicalFileEntity
      val _tmpId: String
      _tmpId = cursor.getString(_cursorIndexOfId)
      val _tmpAppointmentId: String
      _tmpAppointmentId = cursor.getString(_cursorIndexOfAppointmentId)
      val _tmpType: String
      _tmpType = cursor.getString(_cursorIndexOfType)
      val _tmpFilename: String
      _tmpFilename = cursor.getString(_cursorIndexOfFilename)
      val _tmpRemotePath: String
      _tmpRemotePath = cursor.getString(_cursorIndexOfRemotePath)
      // download_id and download_local_path are checked with isNull so a NULL reaches the entity
      // as null. download_bytes and download_bytes_total are read with getLong directly.
      val _tmpDownloadId: Long?
      if (cursor.isNull(_cursorIndexOfDownloadId)) {
        _tmpDownloadId = null
      } else {
        _tmpDownloadId = cursor.getLong(_cursorIndexOfDownloadId)
      }
      val _tmpDownloadBytes: Long
      _tmpDownloadBytes = cursor.getLong(_cursorIndexOfDownloadBytes)
      val _tmpDownloadBytesTotal: Long
      _tmpDownloadBytesTotal = cursor.getLong(_cursorIndexOfDownloadBytesTotal)
      val _tmpDownloadLocalPath: String?
      if (cursor.isNull(_cursorIndexOfDownloadLocalPath)) {
        _tmpDownloadLocalPath = null
      } else {
        _tmpDownloadLocalPath = cursor.getString(_cursorIndexOfDownloadLocalPath)
      }
      // Positional arguments must follow MedicalFileEntity's constructor order, the same field
      // order MedicalFileInsertionAdapter binds.
      _tmpItem = MedicalFileEntity(_tmpId,_tmpAppointmentId,_tmpType,_tmpFilename,_tmpRemotePath,_tmpDownloadId,_tmpDownloadBytes,_tmpDownloadBytesTotal,_tmpDownloadLocalPath)
      _result.add(_tmpItem)
    }
    return _result
  }
}
