/*
 * Writes ArticleCategoryEntity rows into article_category, replacing any row that conflicts on a
 * unique key. bind fills the two placeholders of createQuery in order: id first, then name.
 */
package ph.com.bellano.doctor.data.repository.common.local.dao

import androidx.room.EntityInsertionAdapter
import androidx.room.RoomDatabase
import androidx.sqlite.db.SupportSQLiteStatement
import app.entity.ArticleCategoryEntity

class ArticleCategoryInsertionAdapter(
    database: RoomDatabase
) : EntityInsertionAdapter<ArticleCategoryEntity>(database) {
    override fun createQuery(): String {
        return "INSERT OR REPLACE INTO `article_category` (`id`,`name`) VALUES (?,?)"
    }

    override fun bind(statement: SupportSQLiteStatement, entity: ArticleCategoryEntity) {
        statement.bindString(1, entity.id)
        statement.bindString(2, entity.name)
    }
}
