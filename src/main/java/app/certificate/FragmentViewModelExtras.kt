/*
 * Builds view-model creation extras on demand from a lazily resolved owner, falling back to empty
 * extras.
 */
package app.certificate

import androidx.lifecycle.HasDefaultViewModelProviderFactory
import androidx.lifecycle.ViewModelStoreOwner
import androidx.lifecycle.viewmodel.CreationExtras

class FragmentViewModelExtras(private val viewModelLazy: Lazy<ViewModelStoreOwner>) :
    () -> CreationExtras {
    override fun invoke(): CreationExtras {
        // The owner is first resolved when extras are requested, not at construction.
        val owner = viewModelLazy.value
        return if (owner is HasDefaultViewModelProviderFactory) {
            owner.defaultViewModelCreationExtras
        } else {
            CreationExtras.Empty
        }
    }
}
