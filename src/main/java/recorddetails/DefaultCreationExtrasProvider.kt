/*
 * Computes creation extras from a lazily resolved view model store owner.
 */
package recorddetails

import androidx.lifecycle.HasDefaultViewModelProviderFactory
import androidx.lifecycle.ViewModelStoreOwner
import androidx.lifecycle.viewmodel.CreationExtras

class DefaultCreationExtrasProvider(
    private val viewModelLazy: Lazy<ViewModelStoreOwner>
) : () -> CreationExtras {
    override fun invoke(): CreationExtras {
        val owner = viewModelLazy.value
        // Owners without a default factory get CreationExtras.Empty; the lazy is resolved only
        // when this is invoked.
        return if (owner is HasDefaultViewModelProviderFactory) owner.defaultViewModelCreationExtras else CreationExtras.Empty
    }
}
