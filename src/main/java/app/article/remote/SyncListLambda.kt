package app.article.remote

import app.article.repository.GenericHolder
import app.article.repository2.ArticleRepository
import article.remote.ArticleRemoteSource

/**
 * Categories are saved before they are returned; an exception from either call propagates.
 */
suspend fun `syncListLambda`(holder: GenericHolder): MutableList<String> {
    val items = (holder.secondary as ArticleRemoteSource).getArticleCategories()
    (holder.primary as ArticleRepository).saveItems(items)
    return items
}
