/*
 * Immutable article value holding text, categories, status, declined reason, creation time and
 * attached uploads.
 */
package app.model

import ph.com.bellano.doctor.data.model.UploadFile

import java.time.LocalDateTime

data class Article(
    val id: String,
    val title: String,
    val categories: List<ArticleCategory>,
    val content: String,
    val status: String,
    val declinedReason: String,
    val createdAt: LocalDateTime,
    val attachments: List<UploadFile>
)
