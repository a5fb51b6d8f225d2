/*
 * Runs a prepared Room query on the DAO's database as a Callable and maps the cursor into article
 * entities. Kind 0 builds one ArticleEntity from the first row, or null when there is none, and
 * converts the categories and attachment text columns through parser objects held by the DAO.
 * Other kinds build one ArticleCategoryEntity per row by column position. Both reads run inside a
 * transaction that is marked successful only after mapping finishes, so an exception while mapping
 * ends the transaction without success. queryArticle releases the query itself, while kind 1
 * releases it in finalize.
 */
package app.appointment.prefetch

import android.database.Cursor
import androidx.room.RoomDatabase
import androidx.room.RoomSQLiteQuery
import androidx.room.util.CursorUtil
import androidx.room.util.DBUtil
import app.entity.ArticleCategoryEntity
import app.entity.ArticleEntity
import converters.ArticleCategoryParser
import converters.UploadFileParser
import java.util.concurrent.Callable

// Kind 0 reads a single article and releases the query afterwards; kind 1 reads category rows
// and releases the query on finalization.
internal class ArticleQueryTask(private val dao: ArticleDaoImpl,
        private val query: RoomSQLiteQuery,
        private val kind: Int): Callable<Any?> {
    /**
     * The return type is Any?, so the caller must cast to ArticleEntity? or
     * List<ArticleCategoryEntity> to match the kind it passed.
     */
    override fun call(): Any? = when(kind) {
        0 -> queryArticle()
        else -> queryCategories()
    }

    /**
     * Kind 0 already releases the query in queryArticle's finally block, so only kind 1 releases
     * here, and only when the object is finalized.
     */
    protected fun finalize() = when(kind) {
        1 -> query.release()
        else -> Unit
    }

    fun queryArticle(): ArticleEntity? {
        val _db: RoomDatabase = dao.__db
        _db.beginTransaction()
        try {
            // Passing false means the cursor is not copied, and passing null means no cancellation
            // signal is used.
            val _cursor = DBUtil.query(_db, query, false, null)
            try {
                // Columns are looked up by name once, before any read, and getColumnIndexOrThrow
                // throws if the result set lacks any of these eight columns, so the SELECT must
                // project all of them.
                val _cursorIndexOfId: Int = CursorUtil.getColumnIndexOrThrow(_cursor, "id")
                val _cursorIndexOfTitle: Int = CursorUtil.getColumnIndexOrThrow(_cursor, "title")
                val _cursorIndexOfCategories: Int = CursorUtil.getColumnIndexOrThrow(_cursor, "categories")
                val _cursorIndexOfContent: Int = CursorUtil.getColumnIndexOrThrow(_cursor, "content")
                val _cursorIndexOfStatus: Int = CursorUtil.getColumnIndexOrThrow(_cursor, "status")
                val _cursorIndexOfDeclinedReason: Int = CursorUtil.getColumnIndexOrThrow(_cursor, "declined_reason")
                val _cursorIndexOfCreatedAt: Int = CursorUtil.getColumnIndexOrThrow(_cursor, "created_at")
                val _cursorIndexOfAttachment: Int = CursorUtil.getColumnIndexOrThrow(_cursor, "attachment")
                val _result: ArticleEntity?
                if (_cursor.moveToFirst()) {
                    val _tmpId: String
                    _tmpId = _cursor.getString(_cursorIndexOfId)
                    val _tmpTitle: String
                    _tmpTitle = _cursor.getString(_cursorIndexOfTitle)
                    val _tmpCategoriesRaw: String
                    _tmpCategoriesRaw = _cursor.getString(_cursorIndexOfCategories)
                    val _tmpCategories: List<ArticleCategoryEntity>
                    val _parser: ArticleCategoryParser = dao.articleCategoryConverter.value
                    _tmpCategories = _parser.fromJson(_tmpCategoriesRaw)
                    val _tmpContent: String
                    _tmpContent = _cursor.getString(_cursorIndexOfContent)
                    val _tmpStatus: String
                    _tmpStatus = _cursor.getString(_cursorIndexOfStatus)
                    val _tmpDeclinedReason: String
                    _tmpDeclinedReason = _cursor.getString(_cursorIndexOfDeclinedReason)
                    val _tmpCreatedAt: Long
                    _tmpCreatedAt = _cursor.getLong(_cursorIndexOfCreatedAt)
                    val _tmpAttachmentRaw: String
                    _tmpAttachmentRaw = _cursor.getString(_cursorIndexOfAttachment)
                    val _parser_1: UploadFileParser = dao.attachmentConverter.value
                    val _tmpAttachment = _parser_1.fromJson(_tmpAttachmentRaw)
                    _result = ArticleEntity(_tmpId, _tmpTitle, _tmpCategories, _tmpContent, _tmpStatus,
                            _tmpDeclinedReason, _tmpCreatedAt, _tmpAttachment)
                } else {
                    _result = null
                }
                // Success is marked only after both parsers have returned, so a parse failure ends
                // the transaction without committing.
                _db.setTransactionSuccessful()
                return _result
            } finally {
                _cursor.close()
                // The query is released after this read, so a kind-0 task is meant to be called
                // once.
                query.release()
            }
        } finally {
            _db.endTransaction()
        }
    }

    private fun queryCategories(): List<ArticleCategoryEntity> {
        val _db: RoomDatabase = dao.__db
        _db.beginTransaction()
        try {
            val _cursor: Cursor = DBUtil.query(_db, query, false, null)
            try {
                // The list is presized to the row count, and an empty result gives an empty list,
                // not null.
                val _result: ArrayList<ArticleCategoryEntity> = ArrayList(_cursor.count)
                while (_cursor.moveToNext()) {
                    val _item: ArticleCategoryEntity
                    val _tmpId: String
                    // Columns are read by position: 0 is id and 1 is name, so the SELECT must list
                    // them in that order.
                    _tmpId = _cursor.getString(0)
                    val _tmpName: String
                    _tmpName = _cursor.getString(1)
                    _item = ArticleCategoryEntity(_tmpId, _tmpName)
                    _result.add(_item)
                }
                _db.setTransactionSuccessful()
                return _result
            } finally {
                // The query is not released here; for kind 1 that happens in finalize.
                _cursor.close()
            }
        } finally {
            _db.endTransaction()
        }
    }
}
