/*
 * Immutable category id and name pair, listed in Article.categories.
 */
package app.model

data class ArticleCategory(
    val id: String,
    val name: String
)
