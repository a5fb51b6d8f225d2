/*
 * Turns a server ArticleResponse, whose fields may be null, into an Article with no nulls. A
 * missing string becomes "", a missing list becomes empty, and a missing createdAt becomes
 * LocalDateTime.MIN. The status prefers articleStatus.status, then publishStatus. In the date
 * pattern the quoted 'Z' is matched as a literal letter, not as a zone.
 */
package article.remote

import app.model.Article
import app.model.ArticleCategory
import extensions.toLocalDateTime
import java.time.LocalDateTime
import ph.com.bellano.doctor.data.model.UploadFile
import ph.com.bellano.doctor.data.repository.article.remote.response.ArticleCategoryResponse
import ph.com.bellano.doctor.data.repository.article.remote.response.ArticleResponse

/**
 * The review status (articleStatus) is the article's status; the attachments are the images the
 * server keeps, by their URLs.
 */
fun ArticleResponse.toArticle(): Article = Article(
    id = id ?: "",
    title = articleTitle ?: "",
    categories = categories.toCategories(),
    content = articleContent ?: "",
    status = articleStatus?.status ?: publishStatus ?: "",
    declinedReason = declinedReason ?: "",
    createdAt = createdAt?.toLocalDateTime("yyyy-MM-dd'T'HH:mm:ss.SSS'Z'") ?: LocalDateTime.MIN,
    attachments = attachments.orEmpty().map {
        // The file name is passed as both the first and the third argument, with the URL between
        // them.
        UploadFile(it.imageFileName ?: "", it.imageUrl ?: "", it.imageFileName ?: "")
    }
)

/**
 * Works on a nullable list, so a null list gives an empty one.
 */
fun List<ArticleCategoryResponse>?.toCategories(): List<ArticleCategory> =
    orEmpty().map { ArticleCategory(it.id ?: "", it.name ?: "") }
