package app.ui.flows

import androidx.fragment.app.Fragment
import androidx.lifecycle.HasDefaultViewModelProviderFactory
import androidx.lifecycle.ViewModelProvider
import androidx.lifecycle.ViewModelStoreOwner

/**
 * Supplies the factory for a ViewModel scoped to another owner; the fragment's own factory is used
 * whenever that owner offers none.
 */
class FragmentViewModelFactoryLambda(
    private val fragment: Fragment,
    private val viewModelLazy: Lazy<ViewModelStoreOwner>) : () -> ViewModelProvider.Factory {
    override fun invoke(): ViewModelProvider.Factory {

        // The owner is resolved on each call, so the lazy is only forced once a factory is needed.
        val owner = viewModelLazy.value
        if (owner is HasDefaultViewModelProviderFactory) {
            // Only use this if the ViewModelStoreOwner actually implements the
            // HasDefaultViewModelProviderFactory interface.
            return owner.defaultViewModelProviderFactory ?: fragment.defaultViewModelProviderFactory
        }
        // Otherwise, fall back to the default, let the Fragment determine which
        // ViewModelFactory it wants to return by default.
        return fragment.defaultViewModelProviderFactory
    }
}
