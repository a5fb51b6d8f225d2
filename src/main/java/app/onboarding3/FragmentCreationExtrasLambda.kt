/*
 * On each call, returns the activity's default view model creation extras. The fragment must be
 * attached, or requireActivity throws.
 */
package app.onboarding3

import androidx.fragment.app.Fragment
import androidx.lifecycle.viewmodel.CreationExtras

internal class FragmentCreationExtrasLambda(
    private val fragment: Fragment,
    private val index: Int,
) : () -> CreationExtras {

    override fun invoke(): CreationExtras = fragment.requireActivity().defaultViewModelCreationExtras
}
