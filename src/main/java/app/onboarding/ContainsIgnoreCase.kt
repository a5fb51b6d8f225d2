/*
 * Reports whether the item contains the query, ignoring case by lowercasing both sides, so an
 * empty query always matches.
 */
package app.onboarding

object ContainsIgnoreCase : (CharSequence, String) -> Boolean {

    override fun invoke(
        query: CharSequence,
        item: String
    ): Boolean {
        return item.lowercase().contains(
            query.toString().lowercase()
        )
    }
}
