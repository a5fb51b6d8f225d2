/*
 * Supplies CreationExtras for a ViewModel lookup by resolving the lazy store owner on each call
 * and taking its default extras, or CreationExtras.Empty when the owner has no default factory.
 */
package deleteaccount

import androidx.lifecycle.HasDefaultViewModelProviderFactory
import androidx.lifecycle.ViewModelStoreOwner
import androidx.lifecycle.viewmodel.CreationExtras
import kotlin.Lazy

class CreationExtrasLambda(private val ownerLazy: Lazy<ViewModelStoreOwner>) : () -> CreationExtras {
    override fun invoke(): CreationExtras {
        val it = ownerLazy
        val owner = it.value
        val localSniff = owner as? HasDefaultViewModelProviderFactory
        return localSniff?.defaultViewModelCreationExtras ?: CreationExtras.Empty
    }
}
