package app.article.remote

import app.article.repository.GenericHolder
import app.article.repository2.ArticleRepository
import article.remote.ArticleRemoteSource
import java.io.File

/**
 * The cached copy is replaced only when the remote update returns an entity. The message is always
 * empty.
 */
suspend fun `importAndSaveFile`(holder: GenericHolder, first: String, second: String, list: MutableList<String>, third: String, file: File, flag: Boolean): Pair<Boolean, String> {
    val entity = (holder.secondary as ArticleRemoteSource).updateArticle(first, second, list, third, file, flag)
    if (entity != null) {
        (holder.primary as ArticleRepository).saveArticle(entity)
    }
    return Pair(entity != null, "")
}
