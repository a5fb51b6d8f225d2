/*
 * Turns each page of an article query into ArticleEntity values for Room's limit/offset paging.
 * LimitOffsetPagingSource runs the page query and passes the cursor to convertRows. convertRows
 * reads each row and decodes the categories and attachment columns from JSON text using converters
 * held by articleDaoImpl.
 */
package ph.com.bellano.doctor.data.repository.common.local.dao

import android.database.Cursor
import androidx.room.RoomDatabase
import androidx.room.RoomSQLiteQuery
import androidx.room.paging.LimitOffsetPagingSource
import androidx.room.util.CursorUtil
import app.appointment.prefetch.ArticleDaoImpl
import app.entity.ArticleCategoryEntity
import app.entity.ArticleEntity

/**
 * articleDaoImpl is kept only for its two JSON converters, which are used on every row converted.
 */
@Suppress("SpreadOperator")
internal class ArticleByStatusPagingSource(
    queryProvider: RoomSQLiteQuery,
    private val articleDaoImpl: ArticleDaoImpl,
    db: RoomDatabase,
    vararg tables: String
) : LimitOffsetPagingSource<ArticleEntity>(queryProvider, db, *tables) {
    /**
     * Columns are resolved by name once per page, and a missing one throws before any row is read.
     * Each row becomes one ArticleEntity in cursor order, and an empty cursor gives an empty list.
     */
    override fun convertRows(cursor: Cursor): List<ArticleEntity> {
        val _cursorIndexOfId = CursorUtil.getColumnIndexOrThrow(cursor, "id")
        val _cursorIndexOfTitle = CursorUtil.getColumnIndexOrThrow(cursor, "title")
        val _cursorIndexOfCategories = CursorUtil.getColumnIndexOrThrow(cursor, "categories")
        val _cursorIndexOfContent = CursorUtil.getColumnIndexOrThrow(cursor, "content")
        val _cursorIndexOfStatus = CursorUtil.getColumnIndexOrThrow(cursor, "status")
        val _cursorIndexOfDeclinedReason = CursorUtil.getColumnIndexOrThrow(cursor, "declined_reason")
        val _cursorIndexOfCreatedAt = CursorUtil.getColumnIndexOrThrow(cursor, "created_at")
        val _cursorIndexOfAttachment = CursorUtil.getColumnIndexOrThrow(cursor, "attachment")
        val _result = ArrayList<ArticleEntity>(cursor.count)
        while (cursor.moveToNext()) {
            val _item: ArticleEntity
            val _tmpId: String
            _tmpId = cursor.getString(_cursorIndexOfId)
            val _tmpTitle: String
            _tmpTitle = cursor.getString(_cursorIndexOfTitle)
            val _tmpCategories: List<ArticleCategoryEntity>
            val _tmp: String
            _tmp = cursor.getString(_cursorIndexOfCategories)
            // The categories column holds JSON text and is parsed here into
            // List<ArticleCategoryEntity>. ArticleInsertionAdapter is where this column is
            // written.
            _tmpCategories = articleDaoImpl.articleCategoryConverter.value.fromJson(_tmp)
            val _tmpContent: String
            _tmpContent = cursor.getString(_cursorIndexOfContent)
            val _tmpStatus: String
            _tmpStatus = cursor.getString(_cursorIndexOfStatus)
            val _tmpDeclinedReason: String
            _tmpDeclinedReason = cursor.getString(_cursorIndexOfDeclinedReason)
            val _tmpCreatedAt: Long
            _tmpCreatedAt = cursor.getLong(_cursorIndexOfCreatedAt)
            val _tmp_1: String
            _tmp_1 = cursor.getString(_cursorIndexOfAttachment)
            // attachment is decoded with attachmentConverter, the same converter property that
            // ArticleInsertionAdapter calls toJson on when writing the row.
            val _tmpAttachment = articleDaoImpl.attachmentConverter.value.fromJson(_tmp_1)
            _item =
                ArticleEntity(_tmpId,_tmpTitle,_tmpCategories,_tmpContent,_tmpStatus,_tmpDeclinedReason,_tmpCreatedAt,_tmpAttachment)
            _result.add(_item)
        }
        return _result
    }
}
