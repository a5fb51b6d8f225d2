/*
 * Returns its input unchanged, for places that need a String-to-String mapping function.
 */
package app.onboarding

object IdentityString : (String) -> String {

    override fun invoke(
        value: String
    ): String = value
}
