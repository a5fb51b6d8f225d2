package app.article.repository2

import android.os.CancellationSignal
import androidx.room.CoroutinesRoom
import androidx.room.RoomSQLiteQuery
import androidx.room.util.DBUtil
import app.appointment.prefetch.ArticleDaoImpl
import app.appointment.prefetch.ArticleQueryTask
import app.appointment.prefetch.ArticleWriteTask
import app.database.DatabaseCallable
import app.entity.ArticleCategoryEntity
import app.entity.ArticleEntity
import app.model.Article
import app.model.ArticleCategory
import app.util.toLocalModel
import app.util.toRemoteModel
import ph.com.bellano.doctor.data.repository.common.local.AppDatabase

class ArticleRepository(private val database: AppDatabase) {

    suspend fun findById(id: String): Article? {
        // The cast throws ClassCastException if getDaoTwo returns any other DAO type.
        val dao = database.getDaoTwo() as ArticleDaoImpl
        // The second argument is the number of ? placeholders, and binding starts at index 1, so
        // the id fills the only one.
        val query = RoomSQLiteQuery.acquire("SELECT * FROM article WHERE id = ?", 1)
        query.bindString(1, id)
        val signal: CancellationSignal? = DBUtil.createCancellationSignal()
        // Cancelling the coroutine fires signal to stop the query. With no matching row this
        // returns null, which findById passes on as null.
        val entity = CoroutinesRoom.execute(dao.db, true, signal, ArticleQueryTask(dao, query, 0)) as ArticleEntity?
        return entity?.let { it.toLocalModel() }
    }

    suspend fun saveArticle(article: Article) {
        val dao = database.getDaoTwo() as ArticleDaoImpl
        val entity = article.toRemoteModel()
        CoroutinesRoom.execute(dao.db, true, DatabaseCallable(dao, entity, 23))
    }

    suspend fun saveItems(items: List<ArticleCategory>) {
        // Remove the stored rows with these ids, then write the new ones
        val dao = database.getDaoTwo() as ArticleDaoImpl
        val ids = items.map { it.id }
        // Each execute suspends until its write finishes, so the removal is complete before the
        // insert below starts.
        CoroutinesRoom.execute(dao.db, true, ArticleWriteTask(ids, dao, 0))

        val insertDao = database.getDaoTwo() as ArticleDaoImpl
        val entities = items.map { ArticleCategoryEntity(it.id, it.name) }
        CoroutinesRoom.execute(insertDao.db, true, ArticleWriteTask(insertDao, entities, 2))
    }

    suspend fun saveArticles(articles: List<Article>) {
        // Remove the stored rows with these ids, then write the new ones
        val dao = database.getDaoTwo() as ArticleDaoImpl
        val ids = articles.map { it.id }
        CoroutinesRoom.execute(dao.db, true, ArticleWriteTask(ids, dao, 1))

        val insertDao = database.getDaoTwo() as ArticleDaoImpl
        val entities = articles.map { it.toRemoteModel() }
        CoroutinesRoom.execute(insertDao.db, true, ArticleWriteTask(insertDao, entities, 3))
    }

}
