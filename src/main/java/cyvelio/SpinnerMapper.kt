/*
 * Maps a UI value by action code: code 0 casts it to String, and any other code turns a Spinner
 * into a Boolean.
 */
package cyvelio

import android.widget.Spinner

class SpinnerMapper(private val action: Int) :
    (Any) -> Any {
    companion object {
        val identity = SpinnerMapper(0)
        val selectedPosition = SpinnerMapper(1)
    }

    override fun invoke(e: Any): Any {
        return when (action) {
            0 -> {
                e as String
            }
            else -> {
                e as Spinner
                // Position 0 yields false and any later selection yields true.
                e.selectedItemPosition != 0
            }
        }
    }
}
