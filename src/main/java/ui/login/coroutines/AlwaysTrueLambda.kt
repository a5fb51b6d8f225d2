/*
 * No-argument Boolean function that returns true for any kind; the two companion instances differ
 * only in kind.
 */
package ui.login.coroutines

class AlwaysTrueLambda(val kind: Int) : () -> Boolean {
    override fun invoke(): Boolean = when (kind) {
        0 -> { true }
        else -> { true }
    }

    companion object {
        val ALWAYS_TRUE = AlwaysTrueLambda(0)
        val ALWAYS_TRUE_OTHER = AlwaysTrueLambda(1)
    }
}
