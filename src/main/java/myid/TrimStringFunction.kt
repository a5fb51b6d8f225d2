/*
 * A function object that strips leading and trailing whitespace, turning " a b " into "a b".
 */
package myid

internal object TrimStringFunction : (String) -> String {
    override fun invoke(text: String) = text.trim()
}
