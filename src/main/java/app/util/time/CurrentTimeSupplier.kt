/*
 * Supplies the current wall-clock time in epoch milliseconds, as a function.
 */
package app.util.time

object CurrentTimeSupplier : () -> Long {
    override fun invoke(): Long = System.currentTimeMillis()
}
