/*
 * Room table of articles; the categories and attachments lists are kept inside each row, which
 * Room can store only through a type converter.
 */
package app.entity

import androidx.room.Entity
import androidx.room.PrimaryKey
import ph.com.bellano.doctor.data.model.UploadFile

@Entity(tableName = "articles")
data class ArticleEntity(
    @PrimaryKey val id: String,
    val title: String,
    val categories: List<ArticleCategoryEntity>,
    val content: String,
    val status: String,
    val declinedReason: String,
    val createdAt: Long,
    val attachments: List<UploadFile>
)
