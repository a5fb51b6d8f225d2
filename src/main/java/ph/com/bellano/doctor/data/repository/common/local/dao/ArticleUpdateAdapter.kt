/*
 * Writes an ArticleEntity over its existing `article` row: createQuery supplies the UPDATE with
 * nine placeholders and bind fills them in column order, with the categories and attachments
 * stored as JSON text.
 */
package ph.com.bellano.doctor.data.repository.common.local.dao

import androidx.room.EntityDeletionOrUpdateAdapter
import androidx.sqlite.db.SupportSQLiteStatement
import app.appointment.prefetch.ArticleDaoImpl
import app.entity.ArticleEntity
import com.squareup.moshi.Types
import ph.com.bellano.doctor.data.repository.article.remote.response.ArticleCategoryResponse

/**
 * Rewrites every column of the `article` row with the entity's id. The categories and attachment
 * JSON go through the same converters as ArticleInsertionAdapter.
 */
class ArticleUpdateAdapter(
    database: androidx.room.RoomDatabase,
    private val articleDaoImpl: ArticleDaoImpl
) : EntityDeletionOrUpdateAdapter<ArticleEntity>(database) {
    override fun createQuery(): String {
        // OR ABORT makes a constraint conflict fail this statement and undo the changes it made.
        return "UPDATE OR ABORT `article` SET `id` = ?,`title` = ?,`categories` = ?,`content` = ?,`status` = ?,`declined_reason` = ?,`created_at` = ?,`attachment` = ? WHERE `id` = ?"
    }

    override fun bind(statement: SupportSQLiteStatement, entity: ArticleEntity) {
        statement.bindString(1, entity.id)
        statement.bindString(2, entity.title)
        // Each category is cut down to its id and name and the list is written as one JSON array,
        // so an empty list gives [].
        val _tmp: String =
            articleDaoImpl.articleCategoryConverter.value.moshi.adapter<List<ArticleCategoryResponse>>(Types.newParameterizedType(MutableList::class.java, ArticleCategoryResponse::class.java)).toJson(
                entity.categories.map { ArticleCategoryResponse(it.id, it.name) }
            )
        statement.bindString(3, _tmp)
        statement.bindString(4, entity.content)
        statement.bindString(5, entity.status)
        statement.bindString(6, entity.declinedReason)
        statement.bindLong(7, entity.createdAt)
        val _tmp_1: String = articleDaoImpl.attachmentConverter.value.toJson(entity.attachments)
        statement.bindString(8, _tmp_1)
        // The ninth placeholder is the WHERE id, so the row is matched by the same id that is
        // written back; with no such row nothing changes.
        statement.bindString(9, entity.id)
    }
}
