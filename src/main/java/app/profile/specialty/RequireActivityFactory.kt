/*
 * Supplies a ViewModel factory on demand by returning the host activity's default factory. Calling
 * it before the fragment is attached throws.
 */
package app.profile.specialty

import androidx.fragment.app.Fragment
import androidx.lifecycle.ViewModelProvider

internal class RequireActivityFactory(
    private val fragment: Fragment
) : () -> ViewModelProvider.Factory {

    override operator fun invoke(): ViewModelProvider.Factory {
        val requireActivity = fragment.requireActivity()
        return requireActivity.defaultViewModelProviderFactory
    }
}
