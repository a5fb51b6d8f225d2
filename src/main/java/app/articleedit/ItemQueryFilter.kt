/*
 * Matches a category against a search string, ignoring case by lowercasing both with the root
 * locale. An empty query matches every category, and 'art' matches 'Heart'.
 */
package app.articleedit

import app.model.ArticleCategory
import java.util.Locale

class ItemQueryFilter : (Any?, Any?) -> Any? {

    companion object {
        val instance : ItemQueryFilter = ItemQueryFilter()
    }

    override fun invoke(p1: Any?, p2: Any?): Any? {
        val searchQuery = p1 as String
        val category = p2 as ArticleCategory

        return category.name.lowercase(Locale.ROOT)
            .contains(searchQuery.lowercase(Locale.ROOT))
    }
}
