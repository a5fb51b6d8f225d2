/*
 * Writes ArticleEntity rows into the article table with INSERT OR REPLACE, so a row that conflicts
 * on a unique key is replaced. bind fills the eight placeholders in the column order of
 * createQuery. Categories and attachments are encoded as JSON text with converters taken from
 * articleDaoImpl, and ArticleByStatusPagingSource uses the same converters to read them back.
 */
package ph.com.bellano.doctor.data.repository.common.local.dao

import androidx.room.EntityInsertionAdapter
import androidx.sqlite.db.SupportSQLiteStatement
import app.appointment.prefetch.ArticleDaoImpl
import app.entity.ArticleEntity
import ph.com.bellano.doctor.data.repository.article.remote.response.ArticleCategoryResponse
import ph.com.bellano.doctor.data.repository.common.local.AppDatabase_Impl
import com.squareup.moshi.Types

class ArticleInsertionAdapter(
    database: AppDatabase_Impl,
    private val articleDaoImpl: ArticleDaoImpl
) : EntityInsertionAdapter<ArticleEntity>(database) {
    override fun createQuery(): String {
        return "INSERT OR REPLACE INTO `article` (`id`,`title`,`categories`,`content`,`status`,`declined_reason`,`created_at`,`attachment`) VALUES (?,?,?,?,?,?,?,?)"
    }

    /**
     * Placeholder indexes start at 1 and must follow the column list in createQuery. Reordering
     * one without the other writes values into the wrong columns.
     */
    override fun bind(statement: SupportSQLiteStatement, entity: ArticleEntity) {
        statement.bindString(1, entity.id)
        statement.bindString(2, entity.title)
        // Categories are stored as a JSON array of category responses.
        val _tmp: String =
            articleDaoImpl.articleCategoryConverter.value.moshi.adapter<List<ArticleCategoryResponse>>(Types.newParameterizedType(MutableList::class.java, ArticleCategoryResponse::class.java)).toJson(
                entity.categories.map { ArticleCategoryResponse(it.id, it.name) }
            )
        // Each category is first mapped to an ArticleCategoryResponse holding only its id and
        // name. The adapter for that list type comes from the converter's moshi instance.
        statement.bindString(3, _tmp)
        statement.bindString(4, entity.content)
        statement.bindString(5, entity.status)
        statement.bindString(6, entity.declinedReason)
        statement.bindLong(7, entity.createdAt)
        // Attachments go through the converter's own toJson instead of a moshi adapter built here,
        // and the result fills the last placeholder.
        val _tmp_1: String = articleDaoImpl.attachmentConverter.value.toJson(entity.attachments)
        statement.bindString(8, _tmp_1)
    }
}
