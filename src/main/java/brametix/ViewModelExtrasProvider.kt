/*
 * Supplies view-model creation extras from a lazily resolved store owner, using
 * CreationExtras.Empty when the owner does not implement HasDefaultViewModelProviderFactory.
 */
package brametix

import androidx.lifecycle.HasDefaultViewModelProviderFactory
import androidx.lifecycle.ViewModelStoreOwner
import androidx.lifecycle.viewmodel.CreationExtras

class ViewModelExtrasProvider(private val viewModelsLazy: Lazy<ViewModelStoreOwner>) : () -> CreationExtras {
    override fun invoke(): CreationExtras {
        val owner = viewModelsLazy.value as? HasDefaultViewModelProviderFactory
        return if (owner != null) owner.defaultViewModelCreationExtras else CreationExtras.Empty
    }
}
