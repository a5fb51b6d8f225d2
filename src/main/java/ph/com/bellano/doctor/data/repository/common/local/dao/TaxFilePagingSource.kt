/*
 * Reads tax_file rows page by page into TaxFileEntity objects. LimitOffsetPagingSource runs the
 * paged query and hands each cursor to convertRows.
 */
package ph.com.bellano.doctor.data.repository.common.local.dao

import android.database.Cursor

import androidx.room.RoomDatabase
import androidx.room.RoomSQLiteQuery
import androidx.room.paging.LimitOffsetPagingSource

import app.entity.TaxFileEntity

class TaxFilePagingSource(
  query: RoomSQLiteQuery,
  database: RoomDatabase,
  vararg tables: String,
) : LimitOffsetPagingSource<TaxFileEntity>(query, database, *tables) {
  /**
   * Columns are read by fixed position (0 to 5) rather than by name. The query must therefore
   * select id, type, filename, remote_path, local_path and created_at in exactly that order.
   */
  override fun convertRows(cursor: Cursor): List<TaxFileEntity> {
    val _result: MutableList<TaxFileEntity> = ArrayList<TaxFileEntity>(cursor.getCount())
    while (cursor.moveToNext()) {
      val _item: TaxFileEntity
      val _tmpId: String
      _tmpId = cursor.getString(0)
      val _tmpType: String
      _tmpType = cursor.getString(1)
      val _tmpFilename: String
      _tmpFilename = cursor.getString(2)
      val _tmpRemotePath: String
      _tmpRemotePath = cursor.getString(3)
      // Position 4, local_path, is the only column checked for SQL NULL, which becomes Kotlin
      // null.
      val _tmpLocalPath: String?
      if (cursor.isNull(4)) {
        _tmpLocalPath = null
      } else {
        _tmpLocalPath = cursor.getString(4)
      }
      val _tmpCreatedAt: Long
      _tmpCreatedAt = cursor.getLong(5)
      _item =
          TaxFileEntity(_tmpId,_tmpType,_tmpFilename,_tmpRemotePath,_tmpLocalPath,_tmpCreatedAt)
      _result.add(_item)
    }
    return _result
  }
}
