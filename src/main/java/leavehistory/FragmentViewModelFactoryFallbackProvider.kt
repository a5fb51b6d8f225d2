/*
 * Supplies the factory used when a view model is created through a lazily resolved store owner.
 */
package leavehistory

import androidx.fragment.app.Fragment
import androidx.lifecycle.HasDefaultViewModelProviderFactory
import androidx.lifecycle.ViewModelProvider
import androidx.lifecycle.ViewModelStoreOwner

// Prefers the owner's default factory and falls back to the fragment's.
class FragmentViewModelFactoryFallbackProvider(
    private val fragment: Fragment,
    private val viewModelLazy: Lazy<ViewModelStoreOwner>,
) : () -> ViewModelProvider.Factory {
    override fun invoke(): ViewModelProvider.Factory {
        // Reading value initializes the owner lazy if it has not run yet.
        val owner = viewModelLazy.value

        // An owner without HasDefaultViewModelProviderFactory makes the safe cast null, selecting
        // the fragment's factory.
        val defaultFactory = (owner as? HasDefaultViewModelProviderFactory)?.defaultViewModelProviderFactory
            ?: fragment.defaultViewModelProviderFactory
        return defaultFactory
    }
}
