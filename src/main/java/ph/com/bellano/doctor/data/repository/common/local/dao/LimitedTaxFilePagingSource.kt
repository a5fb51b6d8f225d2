/*
 * Reads tax_file rows page by page and turns each page into TaxFileEntity objects.
 * LimitOffsetPagingSource runs the given query with LIMIT and OFFSET and calls convertRows on
 * every page's cursor. Columns are found by name, so the query may return them in any order or add
 * extra ones.
 */
package ph.com.bellano.doctor.data.repository.common.local.dao

import android.database.Cursor

import androidx.room.RoomDatabase
import androidx.room.RoomSQLiteQuery
import androidx.room.paging.LimitOffsetPagingSource
import androidx.room.util.CursorUtil.getColumnIndexOrThrow

import app.entity.TaxFileEntity

class LimitedTaxFilePagingSource(
  query: RoomSQLiteQuery,
  database: RoomDatabase,
  vararg tables: String,
) : LimitOffsetPagingSource<TaxFileEntity>(query, database, *tables) {
  override fun convertRows(cursor: Cursor): List<TaxFileEntity> {
    // If any of the six named columns is missing from the result, getColumnIndexOrThrow throws, so
    // the page load fails instead of reading the wrong position.
    val _cursorIndexOfId: Int = getColumnIndexOrThrow(cursor, "id")
    val _cursorIndexOfType: Int = getColumnIndexOrThrow(cursor, "type")
    val _cursorIndexOfFilename: Int = getColumnIndexOrThrow(cursor, "filename")
    val _cursorIndexOfRemotePath: Int = getColumnIndexOrThrow(cursor, "remote_path")
    val _cursorIndexOfLocalPath: Int = getColumnIndexOrThrow(cursor, "local_path")
    val _cursorIndexOfCreatedAt: Int = getColumnIndexOrThrow(cursor, "created_at")
    // The list is sized to the page's row count, and an empty cursor gives an empty list.
    val _result: MutableList<TaxFileEntity> = ArrayList<TaxFileEntity>(cursor.getCount())
    while (cursor.moveToNext()) {
      val _item: TaxFileEntity
      val _tmpId: String
      _tmpId = cursor.getString(_cursorIndexOfId)
      val _tmpType: String
      _tmpType = cursor.getString(_cursorIndexOfType)
      val _tmpFilename: String
      _tmpFilename = cursor.getString(_cursorIndexOfFilename)
      val _tmpRemotePath: String
      _tmpRemotePath = cursor.getString(_cursorIndexOfRemotePath)
      // Only local_path is checked for SQL NULL, which becomes Kotlin null; the other columns are
      // read directly as values.
      val _tmpLocalPath: String?
      if (cursor.isNull(_cursorIndexOfLocalPath)) {
        _tmpLocalPath = null
      } else {
        _tmpLocalPath = cursor.getString(_cursorIndexOfLocalPath)
      }
      val _tmpCreatedAt: Long
      _tmpCreatedAt = cursor.getLong(_cursorIndexOfCreatedAt)
      // The arguments are positional and must stay in TaxFileEntity's constructor order: id, type,
      // filename, remote path, local path, created-at.
      _item =
          TaxFileEntity(_tmpId,_tmpType,_tmpFilename,_tmpRemotePath,_tmpLocalPath,_tmpCreatedAt)
      _result.add(_item)
    }
    return _result
  }
}
