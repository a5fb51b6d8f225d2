/*
 * Lowercases the string, then titlecases its first character, so "hELLO" becomes "Hello".
 */
package app.ui.autocomplete

import java.util.Locale

val CapitalizeFirstLetter: (String) -> String = { input ->
    var result = input.lowercase(Locale.ROOT)
    if (result.isNotEmpty()) {
        result = result[0].titlecase() + result.substring(1)
    }
    result
}
