/*
 * Turns each page of an attendance query into AttendanceEntity values for Room's limit/offset
 * paging. convertRows resolves the four columns by name once, then builds one entity per cursor
 * row, in order.
 */
package ph.com.bellano.doctor.data.repository.common.local.dao

import android.database.Cursor
import androidx.room.RoomDatabase
import androidx.room.RoomSQLiteQuery
import androidx.room.paging.LimitOffsetPagingSource
import androidx.room.util.CursorUtil
import app.entity.AttendanceEntity
import java.util.ArrayList

@Suppress("SpreadOperator")
internal class AttendancePagingSource(
    queryProvider: RoomSQLiteQuery,
    db: RoomDatabase,
    vararg tables: String
) : LimitOffsetPagingSource<AttendanceEntity>(queryProvider, db, *tables) {
    /**
     * An empty cursor gives an empty list. If a named column is missing, getColumnIndexOrThrow
     * throws before any row is read.
     */
    override fun convertRows(cursor: Cursor): List<AttendanceEntity> {
        val _cursorIndexOfId = CursorUtil.getColumnIndexOrThrow(cursor, "id")
        val _cursorIndexOfDate = CursorUtil.getColumnIndexOrThrow(cursor, "date")
        val _cursorIndexOfTimeIn = CursorUtil.getColumnIndexOrThrow(cursor, "time_in")
        val _cursorIndexOfTimeOut = CursorUtil.getColumnIndexOrThrow(cursor, "time_out")
        // Presized to the page's row count, since exactly one item is added per row.
        val _result = ArrayList<AttendanceEntity>(cursor.count)
        while (cursor.moveToNext()) {
            val _item: AttendanceEntity
            val _tmpId: String
            _tmpId = cursor.getString(_cursorIndexOfId)
            val _tmpDate: Long
            _tmpDate = cursor.getLong(_cursorIndexOfDate)
            val _tmpTimeIn: Long
            _tmpTimeIn = cursor.getLong(_cursorIndexOfTimeIn)
            val _tmpTimeOut: Long?
            if (cursor.isNull(_cursorIndexOfTimeOut)) {
                _tmpTimeOut = null
            } else {
                _tmpTimeOut = cursor.getLong(_cursorIndexOfTimeOut)
            }
            _item = AttendanceEntity(_tmpId,_tmpDate,_tmpTimeIn,_tmpTimeOut)
            _result.add(_item)
        }
        return _result
    }
}
