/*
 * Supplies the default ViewModel factory of the fragment's host activity each time it is invoked.
 */
package editprofile

import androidx.fragment.app.Fragment
import androidx.lifecycle.ViewModelProvider

class DefaultViewModelFactoryProvider(
    private val fragment: Fragment
): () -> ViewModelProvider.Factory {

    override fun invoke(): ViewModelProvider.Factory {
        // requireActivity throws IllegalStateException if the fragment is not attached, so invoke
        // this only while it is attached.
        return fragment.requireActivity().defaultViewModelProviderFactory
    }
}
