package app.article.remote

import androidx.room.CoroutinesRoom
import app.appointment.prefetch.ArticleDaoImpl
import app.article.repository.GenericHolder
import app.article.repository2.ArticleRepository
import app.database.DatabaseCallable
import article.remote.ArticleRemoteSource

/**
 * The local copy is deleted only after the remote delete reports success. Otherwise the cache is
 * left untouched.
 */
suspend fun `removeCachedEntry`(holder: GenericHolder, articleId: String): Pair<Boolean, String> {
    val result = (holder.secondary as ArticleRemoteSource).deleteArticle(articleId)
    if (result) {
        val dao = (holder.primary as ArticleRepository).database.value as ArticleDaoImpl
        // Removes the local copy inside a database transaction
        CoroutinesRoom.execute(dao.db, true, DatabaseCallable(dao, articleId, 22))
    }
    return Pair(result, "")
}
