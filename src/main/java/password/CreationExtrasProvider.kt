/*
 * Supplies creation extras, resolving the lazy owner only when invoked. Owners without a default
 * factory get CreationExtras.Empty.
 */
package password

import androidx.lifecycle.HasDefaultViewModelProviderFactory
import androidx.lifecycle.ViewModelStoreOwner
import androidx.lifecycle.viewmodel.CreationExtras

class CreationExtrasProvider(private val ownerLazy: Lazy<ViewModelStoreOwner>): () -> CreationExtras {

    override fun invoke(): CreationExtras {
        val owner = ownerLazy.value
        return if (owner is HasDefaultViewModelProviderFactory) owner.defaultViewModelCreationExtras else CreationExtras.Empty
    }

}
