package app.onboarding.financial

/**
 * Checks whether the item contains the query, ignoring case.
 */
object IgnoreCaseContainsFunction : (CharSequence, String) -> Boolean {
  /**
   * The query comes first and the item second, and an empty query always matches.
   */
  override fun invoke(query: CharSequence, item: String): Boolean = item.lowercase().contains(query.toString().lowercase())
}
