/*
 * Wraps a view callback as a function: kind 0 runs it and returns Unit, while any other kind
 * returns its result, which must then be a Boolean.
 */
package app.hilt.store

import android.view.View

class ViewAction : Function1<View, Any> {
    val kind: Int
    val callback: Any?

    constructor(kind: Int, callback: (View) -> Any?) {
        this.kind = kind
        this.callback = callback
    }

    override fun invoke(view: View): Any {
        return when(kind) {
            0 -> {
                val f = callback!! as ((View) -> Unit)
                f.invoke(view)
                Unit
            }
            else -> {
                val f = callback!! as ((View) -> Boolean)
                f.invoke(view)
            }
        }
    }
}
