/*
 * Supplies the creation extras for a lazily resolved view model store owner: the owner's default
 * extras when it provides a default factory, otherwise CreationExtras.Empty. Reading
 * lazyOwner.value resolves the owner on first use.
 */
package app.articleedit

import androidx.lifecycle.HasDefaultViewModelProviderFactory
import androidx.lifecycle.ViewModelStoreOwner
import androidx.lifecycle.viewmodel.CreationExtras

class FragmentViewModelExtras(
    private val lazyOwner: Lazy<ViewModelStoreOwner>
) : (() -> CreationExtras) {

    override fun invoke(): CreationExtras {
        val ownerProducer = lazyOwner.value
        val owner =
            if (ownerProducer is HasDefaultViewModelProviderFactory) {
                ownerProducer.defaultViewModelCreationExtras
            }
            else CreationExtras.Empty

        return owner
    }
}
