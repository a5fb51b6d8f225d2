/*
 * Supplies view-model creation extras lazily: reading the Lazy creates the owner, whose default
 * extras are used, or Empty when the owner has no default factory.
 */
package patient.permission.support

import androidx.lifecycle.HasDefaultViewModelProviderFactory
import androidx.lifecycle.ViewModelStoreOwner
import androidx.lifecycle.viewmodel.CreationExtras

class ViewModelCreationExtrasLambda(
    private val lazy: Lazy<ViewModelStoreOwner>,
) : () -> CreationExtras {
    override fun invoke(): CreationExtras {
        val owner = lazy.value
        val factory = owner as? HasDefaultViewModelProviderFactory
        return factory?.defaultViewModelCreationExtras ?: CreationExtras.Empty
    }
}
