/*
 * Supplies CreationExtras on demand. It returns the lazily resolved owner's defaults if the owner
 * has a default factory, and CreationExtras.Empty otherwise.
 */
package passwordverify

import androidx.lifecycle.HasDefaultViewModelProviderFactory
import androidx.lifecycle.ViewModelStoreOwner
import androidx.lifecycle.viewmodel.CreationExtras

class ViewModelCreationExtrasLambda(val lazy: Lazy<ViewModelStoreOwner>) : () -> CreationExtras {

    /**
     * Reading lazy.value here defers creating the owner until the extras are first needed.
     */
    override fun invoke(): CreationExtras =
        lazy.value
            .let { owner ->
                if (owner is HasDefaultViewModelProviderFactory) owner
                else null
            }
            ?.defaultViewModelCreationExtras ?: CreationExtras.Empty
}
