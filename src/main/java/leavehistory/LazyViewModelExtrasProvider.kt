/*
 * Provides creation extras, taken from the lazy owner when it can supply them.
 */
package leavehistory

import androidx.lifecycle.HasDefaultViewModelProviderFactory
import androidx.lifecycle.ViewModelStoreOwner
import androidx.lifecycle.viewmodel.CreationExtras

// Uses the owner's default creation extras when it has them.
class LazyViewModelExtrasProvider(
    private val viewModelLazy: Lazy<ViewModelStoreOwner>,
) : () -> CreationExtras {
    override fun invoke(): CreationExtras {
        // Accessing value initializes the owner lazy on first use.
        val owner = viewModelLazy.value

        // If the owner lacks HasDefaultViewModelProviderFactory, CreationExtras.Empty is returned
        // instead of null.
        return (owner as? HasDefaultViewModelProviderFactory)?.defaultViewModelCreationExtras
            ?: CreationExtras.Empty
    }
}
