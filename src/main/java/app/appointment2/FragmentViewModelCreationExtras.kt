/*
 * Supplies CreationExtras for a view model, resolving the lazy owner only when invoked. An owner
 * with a default factory gives its own default creation extras, and any other owner gives
 * CreationExtras.Empty.
 */
package app.appointment2

import androidx.lifecycle.HasDefaultViewModelProviderFactory
import androidx.lifecycle.ViewModelStoreOwner
import androidx.lifecycle.viewmodel.CreationExtras

class FragmentViewModelCreationExtras(
    private val ownerLazy: Lazy<ViewModelStoreOwner>,
) : () -> CreationExtras {

    override fun invoke(): CreationExtras {
        val extrasProducingOwner = ownerLazy.value
        val extrasFactory = extrasProducingOwner as? HasDefaultViewModelProviderFactory
        return if (extrasFactory != null) {
            extrasFactory.defaultViewModelCreationExtras
        } else {
            CreationExtras.Empty
        }
    }
}
