/*
 * Maps one article's JSON, including nested attachments, categories and status object, onto
 * nullable fields, so absent keys give null; createdAt and updatedAt stay unparsed strings.
 */
package ph.com.bellano.doctor.data.repository.article.remote.response

import com.squareup.moshi.Json
import com.squareup.moshi.JsonClass

/**
 * Moshi codegen emits an adapter for this class, but the attachment and status types lack this
 * annotation, so their parsing depends on how Moshi is configured.
 */
@JsonClass(generateAdapter = true)
class ArticleResponse(
    @Json(name = "id")
    val id: String?,
    @Json(name = "attachments")
    val attachments: List<ArticleAttachmentResponse>?,
    @Json(name = "articleTitle")
    val articleTitle: String?,
    @Json(name = "articleContent")
    val articleContent: String?,
    @Json(name = "categories")
    val categories: List<ArticleCategoryResponse>?,
    @Json(name = "publishStatus")
    val publishStatus: String?,
    @Json(name = "isFeaturedArticle")
    val isFeaturedArticle: Boolean?,
    @Json(name = "articleStatus")
    val articleStatus: ArticleStatusResponse?,
    @Json(name = "declinedReason")
    val declinedReason: String?,
    @Json(name = "createdAt")
    val createdAt: String?,
    @Json(name = "updatedAt")
    val updatedAt: String?
)
