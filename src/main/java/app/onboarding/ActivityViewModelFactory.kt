/*
 * Supplies the default ViewModel factory of the activity hosting the given fragment, fetched again
 * on each call.
 */
package app.onboarding

import androidx.fragment.app.Fragment
import androidx.lifecycle.ViewModelProvider

class ActivityViewModelFactory(
    private val fragment: Fragment
) : () -> ViewModelProvider.Factory {

    /**
     * requireActivity throws IllegalStateException when the fragment is not attached, so this must
     * only be invoked after attachment.
     */
    override fun invoke(): ViewModelProvider.Factory =
        fragment.requireActivity()
            .defaultViewModelProviderFactory
}
