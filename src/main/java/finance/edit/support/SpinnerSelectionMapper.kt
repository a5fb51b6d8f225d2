/*
 * Turns a field value into what a caller checks. Mode 0 returns the argument cast to String. Any
 * other mode casts it to a Spinner and reports whether an item other than position 0 is selected.
 */
package finance.edit.support

import android.widget.Spinner

class SpinnerSelectionMapper(val mode: Int) : (Any?) -> Any {

    override fun invoke(p1: Any?): Any = when (mode) {
        0 -> p1 as String
        1 -> {
            val spinner = p1 as Spinner
            // Position 0 counts as no selection. A position of -1, meaning nothing is selected,
            // still gives true.
            spinner.selectedItemPosition != 0
        }
        else -> {
            val spinner = p1 as Spinner
            spinner.selectedItemPosition != 0
        }
    }

    companion object {
        private const val MAP_IDENTITY = 0
        private const val MAP_SPINNER_SELECTED = 1

        val identity: SpinnerSelectionMapper = SpinnerSelectionMapper(MAP_IDENTITY)
        val spinnerSelected: SpinnerSelectionMapper = SpinnerSelectionMapper(MAP_SPINNER_SELECTED)
    }
}
