/*
 * Supplies, as a no-argument function, either the fragment's arguments Bundle or the fragment
 * itself, chosen by a fixed index.
 */
package app.patient.history

import android.os.Bundle
import androidx.fragment.app.Fragment

internal class ArgumentsProvider(private val fragment: Fragment, private val index: Int) :
    () -> Any? {
    override fun invoke(): Any? =
        when (index) {
            // Only these index values yield the Bundle; any other index, negatives included,
            // returns the fragment.
            3,
            5,
            9,
            13,
            15,
            20,
            28 -> requireArguments()
            else -> fragment
        }

    /**
     * Throws IllegalStateException instead of returning null when no arguments are set.
     */
    private fun requireArguments(): Bundle =
        fragment.arguments
            ?: throw IllegalStateException("Fragment $fragment has null arguments")
}
