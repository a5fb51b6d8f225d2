package app.onboarding.financial

/**
 * Returns the given string unchanged.
 */
object IdentityStringFunction : (String) -> String {
  /**
   * Returns the same String reference, with no copy or trimming.
   */
  override fun invoke(input: String): String = input
}
