/*
 * Adapts a nullable no-argument callback to a one-argument function and always ignores the
 * argument. Variant 0 skips a null callback; every other variant throws on one.
 */
package app.util2

class TransitionCallback(val callback: (() -> Any?)?, val variant: Int) : (Any?) -> Unit {

    override fun invoke(target: Any?) {
        when (variant) {
            0 -> {
                callback?.invoke()
            }
            1 -> {
                callback!!.invoke()
            }
            else -> {
                callback!!.invoke()
            }
        }
    }
}
