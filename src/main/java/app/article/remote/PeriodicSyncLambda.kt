package app.article.remote

import app.article.repository.GenericHolder
import app.article.repository2.ArticleRepository
import article.remote.ArticleRemoteSource

/**
 * The remote result is saved in one batch; failures propagate to the caller.
 */
suspend fun `periodicSyncLambda`(holder: GenericHolder) {
    val entities = (holder.secondary as ArticleRemoteSource).getArticles(1, 10000)
    (holder.primary as ArticleRepository).saveArticles(entities)
}
