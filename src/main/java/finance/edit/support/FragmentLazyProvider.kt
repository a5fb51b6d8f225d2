/*
 * Supplies, by index, the host activity's view model store, the fragment's arguments or, for any
 * other index, the fragment itself.
 */
package finance.edit.support

import androidx.fragment.app.Fragment

class FragmentLazyProvider(private val fragment: Fragment, private val index: Int) : () -> Any {
    override fun invoke(): Any {
        return when (index) {
            0, 1, 3 -> fragment.requireActivity().viewModelStore
            4, 6 -> fragment.arguments
                ?: throw IllegalStateException("Fragment $fragment has null arguments")
            else -> fragment
        }
    }
}
