/*
 * Maps a value by kind: kind 0 reports whether a spinner has moved off its first position, and any
 * other kind casts the value to String unchanged.
 */
package app.leave.create

import android.widget.Spinner

class SpinnerFilter(
    private val kind: Int
) : (Any?) -> Any? {
    companion object {
        val NONE_SELECTED = SpinnerFilter(0)
        val IDENTITY = SpinnerFilter(1)
    }

    override fun invoke(p1: Any?): Any {
        when (kind) {
            0 -> {
                return (p1 as Spinner).selectedItemPosition != 0
            }

            else -> {
                return p1 as String
            }
        }
    }
}
