/*
 * Supplies view-model creation extras from a lazily resolved owner, which is resolved on each
 * call.
 */
package deleteaccount

import androidx.lifecycle.HasDefaultViewModelProviderFactory
import androidx.lifecycle.ViewModelStoreOwner
import androidx.lifecycle.viewmodel.CreationExtras
import kotlin.Lazy

class ViewModelExtrasProvider<out T : ViewModelStoreOwner>(
        private val ownerLazy: Lazy<T>
) : () -> CreationExtras {
    /**
     * Owners without a default factory get CreationExtras.Empty.
     */
    override fun invoke(): CreationExtras = (ownerLazy.value as? HasDefaultViewModelProviderFactory)?.defaultViewModelCreationExtras
            ?: CreationExtras.Empty
}
