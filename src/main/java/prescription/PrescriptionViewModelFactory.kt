/*
 * Supplies the ViewModelProvider.Factory for the prescription ViewModel lazily, resolving the
 * store owner only when invoked. The owner's default factory takes priority; otherwise the
 * fragment's default factory is returned.
 */
package prescription

import androidx.fragment.app.Fragment
import androidx.lifecycle.HasDefaultViewModelProviderFactory
import androidx.lifecycle.ViewModelProvider
import androidx.lifecycle.ViewModelStoreOwner

class PrescriptionViewModelFactory(
        private val fragment: Fragment,
        private val viewModelLazy: Lazy<ViewModelStoreOwner>
) : () -> ViewModelProvider.Factory {
    override fun invoke(): ViewModelProvider.Factory {
        val owner = viewModelLazy.value
        val factory = (owner as? HasDefaultViewModelProviderFactory)
                ?.defaultViewModelProviderFactory ?: fragment.defaultViewModelProviderFactory
        return factory
    }
}
