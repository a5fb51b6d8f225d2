package comparators

import app.model.Hmo
import app.model.LanguageDialect

/**
 * Orders CMS options by name, case-insensitively: kind 1 compares Hmo names, kind 3
 * LanguageDialect names.
 */
class ComparatorByName(private val kind: Int) : Comparator<Any> {
    override fun compare(first: Any, second: Any): Int = name(first).compareTo(name(second), ignoreCase = true)

    private fun name(item: Any): String = when (kind) {
        1 -> (item as Hmo).name
        3 -> (item as LanguageDialect).name
        else -> throw IllegalArgumentException("No name for kind $kind")
    }
}
