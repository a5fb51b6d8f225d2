/*
 * Function object that yields creation extras for view models from a lazily resolved store owner.
 */
package app.profile.coroutines

import androidx.lifecycle.HasDefaultViewModelProviderFactory
import androidx.lifecycle.ViewModelStoreOwner
import androidx.lifecycle.viewmodel.CreationExtras

class DefaultCreationExtrasLambda(
    private val lazy: Lazy<ViewModelStoreOwner>
) : () -> CreationExtras {
    override fun invoke(): CreationExtras {
        // Reading the lazy here resolves the owner on the first call, not at construction.
        val owner = lazy.value
        val provider = owner as? HasDefaultViewModelProviderFactory
        // An owner without a default factory gets CreationExtras.Empty rather than null.
        return provider?.defaultViewModelCreationExtras ?: CreationExtras.Empty
    }
}
