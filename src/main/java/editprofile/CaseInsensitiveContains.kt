/*
 * Returns true when the query occurs anywhere in the item, ignoring case; for example, "an"
 * matches "MANILA".
 */
package editprofile

import java.util.Locale

object CaseInsensitiveContains : (String, String) -> Boolean {
    override fun invoke(query: String, item: String): Boolean {
        return item.lowercase(Locale.ROOT).contains(query.lowercase(Locale.ROOT))
    }
}
