package app.article.remote

import app.article.repository.GenericHolder
import app.article.repository2.ArticleRepository
import article.remote.ArticleRemoteSource
import java.io.File

/**
 * The article is cached only when remote creation returns an entity. The message is always empty.
 */
suspend fun `importAndCacheLambda`(holder: GenericHolder, first: String, list: MutableList<String>, second: String, file: File, flag: Boolean): Pair<Boolean, String> {
    val entity = (holder.secondary as ArticleRemoteSource).createArticle(first, list, second, file, flag)
    if (entity != null) {
        (holder.primary as ArticleRepository).saveArticle(entity)
    }
    return Pair(entity != null, "")
}
