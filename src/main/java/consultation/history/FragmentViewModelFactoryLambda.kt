/*
 * Supplies the view model factory for a lazily resolved store owner and falls back to the
 * fragment's own factory.
 */
package consultation.history

import androidx.fragment.app.Fragment
import androidx.lifecycle.HasDefaultViewModelProviderFactory
import androidx.lifecycle.ViewModelProvider
import androidx.lifecycle.ViewModelStoreOwner

internal class FragmentViewModelFactoryLambda(private val fragment: Fragment, private val ownerLazy: Lazy<ViewModelStoreOwner>) : () -> ViewModelProvider.Factory {
    override fun invoke(): ViewModelProvider.Factory {
            val owner = ownerLazy.value
            // Example: an owner without default factory support gives null here, so the fragment's
            // default factory is returned.
            return (if (owner is HasDefaultViewModelProviderFactory)
                owner.defaultViewModelProviderFactory
            else
                null) ?: fragment.defaultViewModelProviderFactory
        }
}
