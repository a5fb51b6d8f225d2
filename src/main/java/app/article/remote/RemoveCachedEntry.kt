/*
 * Deletes an article remotely and, only if that succeeds, deletes the matching local row in a Room
 * transaction; returns the remote result with an empty message.
 */
package app.article.remote

import androidx.room.CoroutinesRoom
import app.appointment.prefetch.ArticleDaoImpl
import repository.ArticleRepository
import java.util.concurrent.Callable
import article.remote.ArticleRemoteSource

suspend fun `removeCachedEntry`(holder: ArticleRepository, articleId: String): Pair<Boolean, String> {
    val result = holder.remoteDataSource.deleteArticle(articleId)
    if (result) {
        val dao = holder.localDataSource.database.articleDaoProvider() as ArticleDaoImpl
        // Removes the local copy inside a database transaction
        CoroutinesRoom.execute(dao.`__db`, true, Callable { dao.`__db`.runInTransaction(Runnable {
            val statement = dao.`__deleteAdapterOfArticleEntity`.acquire()
            // The article id fills the statement's single placeholder at index 1.
            statement.bindString(1, articleId)
            try {
                statement.executeUpdateDelete()
            } finally {
                // Releasing in finally returns the statement to the adapter even when the delete
                // throws.
                dao.`__deleteAdapterOfArticleEntity`.release(statement)
            }
        }) })
    }
    return Pair(result, "")
}
