/*
 * Tests whether item contains query regardless of case, lowercasing both with the root locale so
 * the result is the same on every device.
 */
package cyvelio

import java.util.Locale

class CaseInsensitiveContains : (String, String) -> Boolean {
    companion object {
        val instance = CaseInsensitiveContains()
    }
    override fun invoke(query: String, item: String): Boolean {
        return item.lowercase(Locale.ROOT)
            .contains(query.lowercase(Locale.ROOT))
    }
}
