/*
 * Matches an item when it contains the query, ignoring case, after lowercasing both with the root
 * locale.
 */
package finance.edit.support

import java.util.Locale

class CaseInsensitiveContainsFilter : (String, String) -> Boolean {

    override fun invoke(query: String, item: String): Boolean {
        val lowercaseItem = item.lowercase(Locale.ROOT)
        val lowercaseFilter = query.lowercase(Locale.ROOT)
        // An empty query matches every item.
        return lowercaseItem.contains(lowercaseFilter)
    }

    companion object {
        val instance = CaseInsensitiveContainsFilter()
    }
}
