package repository

import app.article.remote.importAndCacheLambda
import app.article.remote.importAndSaveFile
import app.article.remote.periodicSyncLambda
import app.article.remote.removeCachedEntry
import app.article.remote.syncListLambda
import app.model.ArticleCategory
import article.remote.ArticleRemoteSource
import java.io.File
import kotlinx.coroutines.flow.Flow
import app.article.repository2.ArticleRepository as ArticleLocalRepository

/**
 * The doctor's articles: written on the server first, then kept in the local database, which the
 * lists read.
 */
class ArticleRepository(
    val localDataSource: ArticleLocalRepository,
    val remoteDataSource: ArticleRemoteSource
) {
    /**
     * Fetches every article and stores them in place of the stored ones.
     */
    suspend fun refresh() = periodicSyncLambda(this)

    /**
     * Fetches the categories and stores them in place of the stored ones.
     */
    suspend fun syncList(): List<ArticleCategory> = syncListLambda(this)

    fun observeArticleCategories(): Flow<List<ArticleCategory>> = localDataSource.observeArticleCategories()

    /**
     * The pair holds whether the server made the article, and a message.
     */
    suspend fun createArticle(
        title: String,
        categories: List<String>,
        content: String,
        image: File,
        draft: Boolean
    ): Pair<Boolean, String> = importAndCacheLambda(this, title, categories.toMutableList(), content, image, draft)

    suspend fun updateArticle(
        id: String,
        title: String,
        categories: List<String>,
        content: String,
        image: File,
        draft: Boolean
    ): Pair<Boolean, String> = importAndSaveFile(this, id, title, categories.toMutableList(), content, image, draft)

    /**
     * Deletes the article on the server and then its stored copy.
     */
    suspend fun removeCachedEntry(articleId: String): Pair<Boolean, String> = removeCachedEntry(this, articleId)
}
