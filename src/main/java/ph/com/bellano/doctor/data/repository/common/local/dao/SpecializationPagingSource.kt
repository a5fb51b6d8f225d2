/*
 * Loads specialization rows page by page for the paging library. Room's LimitOffsetPagingSource
 * adds LIMIT and OFFSET to the supplied query for each page and calls convertRows on the resulting
 * cursor. A write to any of the tables passed in invalidates the source so that pages reload. Each
 * row becomes a SpecializationEntity built from four text columns.
 */
package ph.com.bellano.doctor.data.repository.common.local.dao

import android.database.Cursor

import androidx.room.RoomDatabase
import androidx.room.RoomSQLiteQuery
import androidx.room.paging.LimitOffsetPagingSource
import androidx.room.util.CursorUtil.getColumnIndexOrThrow

import app.entity.SpecializationEntity

import java.util.ArrayList

@Suppress("UNCHECKED_CAST", "DEPRECATION")
public class SpecializationPagingSource(
    query: RoomSQLiteQuery,
    database: RoomDatabase,
    vararg tables: String,
) : LimitOffsetPagingSource<SpecializationEntity>(query, database, *tables) {
    public override fun convertRows(cursor: Cursor): List<SpecializationEntity> {
        // Indexes are resolved by name once per page. A missing column throws instead of returning
        // wrong data.
        val _cursorIndexOfId: Int = getColumnIndexOrThrow(cursor, "id")
        val _cursorIndexOfCode: Int = getColumnIndexOrThrow(cursor, "code")
        val _cursorIndexOfLabel: Int = getColumnIndexOrThrow(cursor, "label")
        val _cursorIndexOfImagePath: Int = getColumnIndexOrThrow(cursor, "image_path")
        // The list is sized from the page's row count. An empty page returns an empty list.
        val _result: MutableList<SpecializationEntity> = ArrayList<SpecializationEntity>(cursor.count)
        while (cursor.moveToNext()) {
            val _item: SpecializationEntity
            val _tmpId: String
            // The values go into non-null Strings, so a NULL column value makes Kotlin's null
            // check throw.
            _tmpId = cursor.getString(_cursorIndexOfId)
            val _tmpCode: String
            _tmpCode = cursor.getString(_cursorIndexOfCode)
            val _tmpLabel: String
            _tmpLabel = cursor.getString(_cursorIndexOfLabel)
            val _tmpImagePath: String
            _tmpImagePath = cursor.getString(_cursorIndexOfImagePath)
            _item = SpecializationEntity(_tmpId,_tmpCode,_tmpLabel,_tmpImagePath)
            _result.add(_item)
        }
        return _result
    }
}
