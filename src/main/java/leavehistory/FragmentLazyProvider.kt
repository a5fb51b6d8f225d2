/*
 * One callable whose result is chosen by an integer kind fixed at construction and worked out
 * again on every invoke; the return type is Any?, so each caller must cast it to the type its kind
 * yields.
 */
package leavehistory

import androidx.fragment.app.Fragment

// Shared producer for the fragment's lazies: returns the fragment itself, its arguments or the activity's ViewModelStore.
class FragmentLazyProvider(
    private val fragment: Fragment,
    private val kind: Int,
) : () -> Any? {
    /**
     * Any kind not listed, including negative values or ones above 28, reaches else and gets the
     * fragment.
     */
    override fun invoke(): Any? = when (kind) {
        0 -> fragment
        1 -> fragment
        // Kinds 2, 4, 6 and 11 read the arguments Bundle on each call and throw
        // IllegalStateException when it is null.
        2 -> fragment.arguments ?: error("Fragment $fragment has null arguments")
        3 -> fragment
        4 -> fragment.arguments ?: error("Fragment $fragment has null arguments")
        5 -> fragment
        6 -> fragment.arguments ?: error("Fragment $fragment has null arguments")
        7 -> fragment
        8 -> fragment
        9 -> fragment
        10 -> fragment
        11 -> fragment.arguments ?: error("Fragment $fragment has null arguments")
        12 -> fragment
        13 -> fragment
        14 -> fragment
        15 -> fragment
        16 -> fragment
        17 -> fragment
        18 -> fragment
        19 -> fragment
        20 -> fragment
        // Kinds 21, 22, 24, 25, 27 and 28 go through requireActivity, which throws when the
        // fragment has no activity.
        21 -> fragment.requireActivity().viewModelStore
        22 -> fragment.requireActivity().viewModelStore
        23 -> fragment
        24 -> fragment.requireActivity().viewModelStore
        25 -> fragment.requireActivity().viewModelStore
        26 -> fragment
        27 -> fragment.requireActivity().viewModelStore
        28 -> fragment.requireActivity().viewModelStore
        else -> fragment
    }
}
