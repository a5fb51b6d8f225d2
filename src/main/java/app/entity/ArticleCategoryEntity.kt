/*
 * Room table of article categories, each with a string id and a name.
 */
package app.entity

import androidx.room.Entity
import androidx.room.PrimaryKey

@Entity(tableName = "article_categories")
data class ArticleCategoryEntity(
    @PrimaryKey val id: String,
    val name: String
)
