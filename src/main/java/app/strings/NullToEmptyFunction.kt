/*
 * Maps null to an empty string and returns any other string unchanged.
 */
package app.strings

object NullToEmptyFunction : Function1<String?, String> {
    override fun invoke(value: String?): String {
        return value ?: ""
    }
}
