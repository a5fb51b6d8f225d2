/*
 * Creates an article remotely and caches the returned entity locally; the pair's Boolean reports
 * success and its String is always empty.
 */
package app.article.remote

import repository.ArticleRepository
import article.remote.ArticleRemoteSource
import java.io.File

suspend fun `importAndCacheLambda`(holder: ArticleRepository, first: String, list: MutableList<String>, second: String, file: File, flag: Boolean): Pair<Boolean, String> {
    val entity = holder.remoteDataSource.createArticle(first, list, second, file, flag)
    if (entity != null) {
        holder.localDataSource.saveArticle(entity)
    }
    return Pair(entity != null, "")
}
