/*
 * Provides creation extras for a lazily resolved store owner. The owner is resolved on the first
 * invoke.
 */
package consultation.history

import androidx.lifecycle.HasDefaultViewModelProviderFactory
import androidx.lifecycle.ViewModelStoreOwner
import androidx.lifecycle.viewmodel.CreationExtras

internal class ViewModelCreationExtrasLambda(private val ownerLazy: Lazy<ViewModelStoreOwner>) : () -> CreationExtras {
    override fun invoke(): CreationExtras {
            val owner = ownerLazy.value
            // Owners without default factory support get CreationExtras.Empty instead of an error.
            return  if (owner is HasDefaultViewModelProviderFactory) owner.defaultViewModelCreationExtras else CreationExtras.Empty
    }
}
