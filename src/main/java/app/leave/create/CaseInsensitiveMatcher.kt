/*
 * Tests whether an item contains the query as a substring, ignoring case by lowercasing both with
 * the root locale.
 */
package app.leave.create

import java.util.Locale

object CaseInsensitiveMatcher : Function2<String, String, Boolean> {
    override fun invoke(query: String, item: String): Boolean {
        return item.lowercase(Locale.ROOT).contains(query.lowercase(Locale.ROOT))
    }
}
