/*
 * Supplies creation extras for the prescription ViewModel lazily. It resolves the store owner only
 * when invoked, and falls back to CreationExtras.Empty when that owner provides no defaults.
 */
package prescription

import androidx.lifecycle.HasDefaultViewModelProviderFactory
import androidx.lifecycle.ViewModelStoreOwner
import androidx.lifecycle.viewmodel.CreationExtras

class PrescriptionViewModelCreationExtras(
        private val viewModelLazy: Lazy<ViewModelStoreOwner>
) : () -> CreationExtras {
    override fun invoke(): CreationExtras {
        val owner = viewModelLazy.value
        val extras = (owner as? HasDefaultViewModelProviderFactory)
                ?.defaultViewModelCreationExtras ?: CreationExtras.Empty
        return extras
    }
}
