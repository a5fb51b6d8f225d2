/*
 * Reads and writes articles and article categories through Room. Each method casts the DAO from
 * articleDaoProvider to ArticleDaoImpl so it can run work directly on that DAO's database with
 * CoroutinesRoom. Lookups and the category stream build raw SQL queries and pass them to
 * ArticleQueryTask. Bulk saves make two ArticleWriteTask calls in turn, the first given the ids
 * and the second given the converted entities. Models are converted with toLocalModel,
 * toRemoteModel or the ArticleCategoryEntity constructor.
 */
package app.article.repository2

import android.os.CancellationSignal
import androidx.room.CoroutinesRoom
import androidx.room.RoomSQLiteQuery
import androidx.room.util.DBUtil
import app.appointment.prefetch.ArticleDaoImpl
import app.appointment.prefetch.ArticleQueryTask
import app.appointment.prefetch.ArticleWriteTask
import java.util.concurrent.Callable
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.map
import app.entity.ArticleCategoryEntity
import app.entity.ArticleEntity
import app.model.Article
import app.model.ArticleCategory
import app.util.toLocalModel
import app.util.toRemoteModel
import ph.com.bellano.doctor.data.repository.common.local.AppDatabase

class ArticleRepository(val database: AppDatabase) {

    suspend fun findById(id: String): Article? {
        // The cast throws ClassCastException if the provider returns any other DAO implementation.
        val dao = database.articleDaoProvider() as ArticleDaoImpl
        // The argument count of 1 matches the single placeholder, and bindString uses a 1-based
        // index.
        val query = RoomSQLiteQuery.acquire("SELECT * FROM article WHERE id = ?", 1)
        query.bindString(1, id)
        val signal: CancellationSignal? = DBUtil.createCancellationSignal()
        // Passing true runs the task inside a transaction; a null result becomes a null article.
        val entity = CoroutinesRoom.execute(dao.__db, true, signal!!, ArticleQueryTask(dao, query, 0)) as ArticleEntity?
        return entity?.let { it.toLocalModel() }
    }

    suspend fun saveArticle(article: Article) {
        val dao = database.articleDaoProvider() as ArticleDaoImpl
        val entity = article.toRemoteModel()
        // The insert is wrapped in runInTransaction, and execute is also told to use a
        // transaction.
        CoroutinesRoom.execute(dao.__db, true, Callable { dao.__db.runInTransaction(Runnable { dao.__insertAdapterOfArticleEntity.insert(entity) }) })
    }

    suspend fun saveItems(items: List<ArticleCategory>) {
        // Remove the stored rows with these ids, then write the new ones
        val dao = database.articleDaoProvider() as ArticleDaoImpl
        val ids = items.map { it.id }
        CoroutinesRoom.execute(dao.__db, true, ArticleWriteTask(ArrayList<Any>(ids), dao, 0))

        val insertDao = database.articleDaoProvider() as ArticleDaoImpl
        val entities = items.map { ArticleCategoryEntity(it.id, it.name) }
        // Each execute suspends until it finishes, so this write starts only after the id-based
        // call has completed.
        CoroutinesRoom.execute(insertDao.__db, true, ArticleWriteTask(insertDao, ArrayList<Any>(entities), 2))
    }

    suspend fun saveArticles(articles: List<Article>) {
        // Remove the stored rows with these ids, then write the new ones
        val dao = database.articleDaoProvider() as ArticleDaoImpl
        val ids = articles.map { it.id }
        CoroutinesRoom.execute(dao.__db, true, ArticleWriteTask(ArrayList<Any>(ids), dao, 1))

        val insertDao = database.articleDaoProvider() as ArticleDaoImpl
        val entities = articles.map { it.toRemoteModel() }
        CoroutinesRoom.execute(insertDao.__db, true, ArticleWriteTask(insertDao, ArrayList<Any>(entities), 3))
    }

    /**
     * The stored categories, read again whenever the article_category table changes.
     */
    @Suppress("UNCHECKED_CAST")
    fun observeArticleCategories(): Flow<List<ArticleCategory>> {
        val dao = database.articleDaoProvider() as ArticleDaoImpl
        val query = RoomSQLiteQuery.acquire("SELECT id, name FROM article_category ORDER BY name", 0)
        // Room runs the query again whenever article_category is invalidated. The unchecked cast
        // assumes the task returns category entities, and map turns each emitted list into models.
        return (CoroutinesRoom.createFlow(dao.__db, true, arrayOf("article_category"), ArticleQueryTask(dao, query, 1))
            as Flow<List<ArticleCategoryEntity>>).map { list -> list.map { ArticleCategory(it.id, it.name) } }
    }
}
