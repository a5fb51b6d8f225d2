/*
 * Pages through rows of the leave table for Room's paging library. LimitOffsetPagingSource runs
 * the query it is given one LIMIT/OFFSET page at a time and hands each page's cursor to
 * convertRows, which builds LeaveEntity objects. Room watches the tables passed in, and a write to
 * any of them invalidates the source so that paging reloads. The attachment column is decoded with
 * the UploadFileParser taken from leaveDao, whose toJson is what LeaveInsertionAdapter uses to
 * encode it. The row mapping is the same as in LeaveByStatusPagingSource, and the rows and their
 * number come only from the supplied query.
 */
package ph.com.bellano.doctor.data.repository.common.local.dao

import android.database.Cursor

import androidx.room.RoomDatabase
import androidx.room.RoomSQLiteQuery
import androidx.room.paging.LimitOffsetPagingSource
import androidx.room.util.CursorUtil.getColumnIndexOrThrow

import app.entity.LeaveEntity
import ph.com.bellano.doctor.data.model.UploadFile
import app.appointment.prefetch.LeaveDao

import java.util.ArrayList

@Suppress("UNCHECKED_CAST", "DEPRECATION")
public class LeaveByStatusLimitedPagingSource(
    query: RoomSQLiteQuery,
    private val leaveDao: LeaveDao,
    database: RoomDatabase,
    vararg tables: String,
) : LimitOffsetPagingSource<LeaveEntity>(query, database, *tables) {
    public override fun convertRows(cursor: Cursor): List<LeaveEntity> {
        // Each column index is looked up by name once per page. If a column is missing, the lookup
        // throws instead of reading the wrong column. declineReason is the only camelCase name and
        // must match the insert statement exactly.
        val _cursorIndexOfId: Int = getColumnIndexOrThrow(cursor, "id")
        val _cursorIndexOfType: Int = getColumnIndexOrThrow(cursor, "type")
        val _cursorIndexOfStatus: Int = getColumnIndexOrThrow(cursor, "status")
        val _cursorIndexOfStartDate: Int = getColumnIndexOrThrow(cursor, "start_date")
        val _cursorIndexOfEndDate: Int = getColumnIndexOrThrow(cursor, "end_date")
        val _cursorIndexOfCreatedAt: Int = getColumnIndexOrThrow(cursor, "created_at")
        val _cursorIndexOfDuration: Int = getColumnIndexOrThrow(cursor, "duration")
        val _cursorIndexOfReason: Int = getColumnIndexOrThrow(cursor, "reason")
        val _cursorIndexOfDeclineReason: Int = getColumnIndexOrThrow(cursor, "declineReason")
        val _cursorIndexOfAttachments: Int = getColumnIndexOrThrow(cursor, "attachment")
        // The capacity is the page's row count, so the list does not grow inside the loop. An
        // empty cursor gives an empty list.
        val _result: MutableList<LeaveEntity> = ArrayList<LeaveEntity>(cursor.count)
        while (cursor.moveToNext()) {
            val _item: LeaveEntity
            val _tmpId: String
            // Text columns are read into non-null Strings, so a NULL in any of them makes Kotlin's
            // null check throw.
            _tmpId = cursor.getString(_cursorIndexOfId)
            val _tmpType: String
            _tmpType = cursor.getString(_cursorIndexOfType)
            val _tmpStatus: String
            _tmpStatus = cursor.getString(_cursorIndexOfStatus)
            val _tmpStartDate: Long
            _tmpStartDate = cursor.getLong(_cursorIndexOfStartDate)
            val _tmpEndDate: Long
            _tmpEndDate = cursor.getLong(_cursorIndexOfEndDate)
            val _tmpCreatedAt: Long
            _tmpCreatedAt = cursor.getLong(_cursorIndexOfCreatedAt)
            val _tmpDuration: String
            _tmpDuration = cursor.getString(_cursorIndexOfDuration)
            val _tmpReason: String
            _tmpReason = cursor.getString(_cursorIndexOfReason)
            val _tmpDeclineReason: String
            _tmpDeclineReason = cursor.getString(_cursorIndexOfDeclineReason)
            val _tmpAttachments: List<UploadFile>
            val _tmp: String
            _tmp = cursor.getString(_cursorIndexOfAttachments)
            // The stored attachment text is turned back into a list of UploadFile. It is expected
            // in the form that toJson writes in LeaveInsertionAdapter.
            _tmpAttachments = leaveDao.__converters.value.fromJson(_tmp)
            // The arguments are positional and follow the constructor order: id, type, status,
            // start, end, created, duration, reason, decline reason, attachments.
            _item =
                LeaveEntity(_tmpId,_tmpType,_tmpStatus,_tmpStartDate,_tmpEndDate,_tmpCreatedAt,_tmpDuration,_tmpReason,_tmpDeclineReason,_tmpAttachments)
            _result.add(_item)
        }
        return _result
    }
}
