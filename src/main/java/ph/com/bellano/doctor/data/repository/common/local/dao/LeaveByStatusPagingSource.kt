/*
 * Feeds the paging library pages of leave rows. Room's LimitOffsetPagingSource adds LIMIT and
 * OFFSET to the given query for each page, and convertRows turns that page's cursor into
 * LeaveEntity objects. The listed tables are the ones Room observes, so any write to them
 * invalidates the source and paging starts again. Attachments are stored as text and decoded here
 * with the UploadFileParser from leaveDao, the counterpart of the encoding in
 * LeaveInsertionAdapter. The conversion matches LeaveByStatusLimitedPagingSource exactly, and only
 * the query decides which rows arrive.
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
public class LeaveByStatusPagingSource(
    query: RoomSQLiteQuery,
    private val leaveDao: LeaveDao,
    database: RoomDatabase,
    vararg tables: String,
) : LimitOffsetPagingSource<LeaveEntity>(query, database, *tables) {
    public override fun convertRows(cursor: Cursor): List<LeaveEntity> {
        // Indexes are resolved by column name once per page, not per row. An absent column throws
        // at once. The camelCase declineReason has to match the name used by the insert.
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
        // The list is sized from cursor.count, which is the page size at most. A page with no rows
        // returns an empty list.
        val _result: MutableList<LeaveEntity> = ArrayList<LeaveEntity>(cursor.count)
        while (cursor.moveToNext()) {
            val _item: LeaveEntity
            val _tmpId: String
            // Each text value lands in a non-null String, so a NULL in that column fails Kotlin's
            // null check with an exception.
            _tmpId = cursor.getString(_cursorIndexOfId)
            val _tmpType: String
            _tmpType = cursor.getString(_cursorIndexOfType)
            val _tmpStatus: String
            _tmpStatus = cursor.getString(_cursorIndexOfStatus)
            val _tmpStartDate: Long
            // The three dates are integer columns, which LeaveInsertionAdapter writes with
            // bindLong.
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
            // fromJson decodes the attachment text into a list of UploadFile. It expects text
            // shaped as toJson writes it.
            _tmpAttachments = leaveDao.__converters.value.fromJson(_tmp)
            // The constructor arguments are positional, so this order must follow LeaveEntity's
            // parameter order.
            _item =
                LeaveEntity(_tmpId,_tmpType,_tmpStatus,_tmpStartDate,_tmpEndDate,_tmpCreatedAt,_tmpDuration,_tmpReason,_tmpDeclineReason,_tmpAttachments)
            _result.add(_item)
        }
        return _result
    }
}
