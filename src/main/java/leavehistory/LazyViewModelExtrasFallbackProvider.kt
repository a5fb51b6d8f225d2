/*
 * Supplies CreationExtras for view model creation from a lazily resolved store owner.
 */
package leavehistory

import androidx.lifecycle.HasDefaultViewModelProviderFactory
import androidx.lifecycle.ViewModelStoreOwner
import androidx.lifecycle.viewmodel.CreationExtras

// Uses the owner's default creation extras when it has them.
class LazyViewModelExtrasFallbackProvider(
    private val viewModelLazy: Lazy<ViewModelStoreOwner>,
) : () -> CreationExtras {
    override fun invoke(): CreationExtras {
        val owner = viewModelLazy.value

        // Owners without HasDefaultViewModelProviderFactory get CreationExtras.Empty, so the
        // result is never null.
        return (owner as? HasDefaultViewModelProviderFactory)?.defaultViewModelCreationExtras
            ?: CreationExtras.Empty
    }
}
