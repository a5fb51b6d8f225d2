/*
 * Fetches article categories remotely, saves them locally, and returns the same list that was
 * cached.
 */
package app.article.remote

import app.model.ArticleCategory
import repository.ArticleRepository
import article.remote.ArticleRemoteSource

suspend fun `syncListLambda`(holder: ArticleRepository): List<ArticleCategory> {
    val items = holder.remoteDataSource.getArticleCategories()
    holder.localDataSource.saveItems(items)
    return items
}
