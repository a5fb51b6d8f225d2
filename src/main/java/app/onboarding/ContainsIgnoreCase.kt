package app.onboarding

object ContainsIgnoreCase : (String, String) -> Boolean {

    override fun invoke(
        query: String,
        item: String
    ): Boolean {
        // Both sides are lowercased, so "ann" matches "JOANNA"; an empty query matches every item.
        return item.lowercase().contains(
            query.lowercase()
        )
    }
}
