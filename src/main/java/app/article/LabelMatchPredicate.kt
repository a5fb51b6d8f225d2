/*
 * Tests whether a category name contains the query, ignoring case. An empty query matches every
 * category.
 */
package app.article

import app.model.ArticleCategory

internal class LabelMatchPredicate : (String, ArticleCategory) -> Boolean {
    companion object {
        val matcher = LabelMatchPredicate()
    }
    override fun invoke(query: String, cat: ArticleCategory): Boolean {
        return cat.name.lowercase().contains(query.lowercase())
    }
}
