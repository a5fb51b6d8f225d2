/*
 * Function object that returns true for every variant; the companion holds shared instances for 0
 * and 1.
 */
package login

class TrueProvider(private val variant: Int) : () -> Boolean {
    companion object {
        val zeroInstance = TrueProvider(0)
        val oneInstance = TrueProvider(1)
    }

    override fun invoke(): Boolean {
        return when (this.variant) {
            0 -> true
            else -> true
        }
    }
}
