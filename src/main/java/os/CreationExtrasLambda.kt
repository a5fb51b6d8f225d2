/*
 * Supplies creation extras for a view model from the lazily resolved store owner, or empty extras
 * when that owner offers no default factory.
 */
package os

import androidx.lifecycle.HasDefaultViewModelProviderFactory
import androidx.lifecycle.ViewModelStoreOwner
import androidx.lifecycle.viewmodel.CreationExtras

class CreationExtrasLambda(private val viewModelLazy: Lazy<ViewModelStoreOwner>) : () -> CreationExtras {

    override fun invoke(): CreationExtras {
        // The first read of the lazy resolves the owner, and later reads reuse that same instance.
        return when (viewModelLazy.value) {
            is HasDefaultViewModelProviderFactory -> (viewModelLazy.value as HasDefaultViewModelProviderFactory)
                .defaultViewModelCreationExtras
            else -> CreationExtras.Empty
        }
    }
}
