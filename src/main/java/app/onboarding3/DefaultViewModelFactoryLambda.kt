/*
 * On each call, returns the default view model factory of the fragment's activity. requireActivity
 * throws if the fragment is not attached.
 */
package app.onboarding3

import androidx.fragment.app.Fragment
import androidx.lifecycle.ViewModelProvider

internal class DefaultViewModelFactoryLambda(
    private val fragment: Fragment,
) : () -> ViewModelProvider.Factory {

    override fun invoke(): ViewModelProvider.Factory = fragment.requireActivity().defaultViewModelProviderFactory
}
