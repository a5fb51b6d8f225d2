/*
 * Performs write operations for articles and categories as a Callable, using the owner DAO's
 * database and its insert adapters. The delete kinds build one DELETE statement with a placeholder
 * for each element of items and bind the elements in order. The insert kinds pass items to the
 * matching adapter. Each write runs in its own transaction, which commits only if the statement or
 * insert returns without throwing.
 */
package app.appointment.prefetch

import androidx.room.util.StringUtil
import app.entity.ArticleCategoryEntity
import app.entity.ArticleEntity
import java.util.concurrent.Callable

// Kinds 0 and 1 delete the rows whose id is not in [items]; kinds 2 and 3 insert [items].
internal class ArticleWriteTask(private val owner: ArticleDaoImpl,
        private val items: ArrayList<Any>, private val kind: Int): Callable<Unit> {

    /**
     * Any kind other than 0, 1 or 2 inserts articles.
     */
    override fun call() = when(kind) {
        0 -> deleteStaleCategories()
        1 -> deleteStaleArticles()
        2 -> insertViaDeleteAdapter()
        else -> insertViaInsertAdapter()
    }

    /**
     * Same as the primary constructor, with the first two arguments in swapped order.
     */
    constructor(items: ArrayList<Any>, owner: ArticleDaoImpl, kind: Int): this(owner, items, kind)

    private fun deleteStaleCategories() {
        val builder = StringUtil.newStringBuilder()
        builder.append("DELETE FROM article_category WHERE id NOT IN (")
        val size: Int = items.size
        // For three items this yields "DELETE FROM article_category WHERE id NOT IN (?,?,?)", so
        // the placeholder count always equals the number of bindings below.
        StringUtil.appendPlaceholders(builder, size)
        builder.append(")")
        val query = builder.toString()
        val statement = owner.__db.compileStatement(query)
        // Bind indexes are 1-based, so element i goes to i + 1; any element that is not a String
        // throws ClassCastException here, before the transaction starts.
        for (i in (items as List<String>).indices) {
            val bindSize: String = items[i] as String
            val bindIndex: Int = i + 1
            statement.bindString(bindIndex, bindSize)
        }

        val __db = owner.__db
        __db.beginTransaction()
        try {
            statement.executeUpdateDelete()
            __db.setTransactionSuccessful()
        } finally {
            __db.endTransaction()
            // The statement is compiled outside the transaction and closed after it ends, even
            // when execution throws.
            statement.close()
        }
    }

    private fun deleteStaleArticles() {
        val builder = StringUtil.newStringBuilder()
        builder.append("DELETE FROM article WHERE id NOT IN (")
        val size: Int = items.size
        StringUtil.appendPlaceholders(builder, size)
        builder.append(")")
        val query = builder.toString()
        val statement = owner.__db.compileStatement(query)
        for (i in (items as List<String>).indices) {
            val bindSize: String = items[i] as String
            val bindIndex: Int = i + 1
            statement.bindString(bindIndex, bindSize)
        }

        val __db = owner.__db
        __db.beginTransaction()
        try {
            statement.executeUpdateDelete()
            __db.setTransactionSuccessful()
        } finally {
            __db.endTransaction()
            statement.close()
        }
    }

    /**
     * Every element of items must be an ArticleCategoryEntity, because the list goes to the
     * category insert adapter.
     */
    private fun insertViaDeleteAdapter() {
        val __db = owner.__db
        __db.beginTransaction()
        try {
            owner.__insertAdapterOfArticleCategoryEntity.insert(items as List<ArticleCategoryEntity>)
            __db.setTransactionSuccessful()
        } finally {
            __db.endTransaction()
        }
    }

    private fun insertViaInsertAdapter() {
        val __db = owner.__db
        __db.beginTransaction()
        try {
            // Every element of items must be an ArticleEntity for this adapter.
            owner.__insertAdapterOfArticleEntity.insert(items as List<ArticleEntity>)
            __db.setTransactionSuccessful()
        } finally {
            __db.endTransaction()
        }
    }
}
