/*
 * Updates an article remotely and saves the returned entity locally only when one comes back;
 * returns success as a Boolean with an empty message.
 */
package app.article.remote

import repository.ArticleRepository
import article.remote.ArticleRemoteSource
import java.io.File

suspend fun `importAndSaveFile`(holder: ArticleRepository, first: String, second: String, list: MutableList<String>, third: String, file: File, flag: Boolean): Pair<Boolean, String> {
    val entity = holder.remoteDataSource.updateArticle(first, second, list, third, file, flag)
    if (entity != null) {
        holder.localDataSource.saveArticle(entity)
    }
    return Pair(entity != null, "")
}
