/*
 * Downloads articles from the remote source and writes the whole batch into the local source.
 */
package app.article.remote

import repository.ArticleRepository
import article.remote.ArticleRemoteSource

suspend fun `periodicSyncLambda`(holder: ArticleRepository) {
    val entities = holder.remoteDataSource.getArticles(1, 10000)
    holder.localDataSource.saveArticles(entities)
}
