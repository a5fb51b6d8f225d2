/*
 * A function that returns its string argument unchanged, shared through one companion instance.
 */
package app.model

class IdentityStringFunction : Function1<String, String> {
    override fun invoke(str: String): String = str

    companion object {
        val IDENTITY = IdentityStringFunction()
    }
}
