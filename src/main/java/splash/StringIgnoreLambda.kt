/*
 * A string callback that discards its argument and does nothing.
 */
package splash

internal object StringIgnoreLambda : (String) -> Unit {
    override fun invoke(p1: String) {
    }
}
