/*
 * Supplies CreationExtras for a view model, using the owner's defaults when it has a default
 * factory and CreationExtras.Empty otherwise.
 */
package appointmentdetail

import androidx.lifecycle.HasDefaultViewModelProviderFactory
import androidx.lifecycle.ViewModelStoreOwner
import androidx.lifecycle.viewmodel.CreationExtras

class  FragmentViewModelCreationExtras(
    private val viewModelLazy: Lazy<ViewModelStoreOwner>
) : () -> CreationExtras {
    /**
     * The Lazy is read here rather than in the constructor, so the owner is resolved only when
     * extras are requested.
     */
    override fun invoke() = (viewModelLazy.value as? HasDefaultViewModelProviderFactory)?.defaultViewModelCreationExtras
        ?: CreationExtras.Empty
}
