/*
 * Supplies creation extras for a lazily resolved store owner: its defaults when it implements
 * HasDefaultViewModelProviderFactory, otherwise CreationExtras.Empty.
 */
package app.hilt.incoming

import androidx.lifecycle.HasDefaultViewModelProviderFactory
import androidx.lifecycle.ViewModelStoreOwner
import androidx.lifecycle.viewmodel.CreationExtras

class ViewModelCreationExtrasProvider(private val viewModelLazy: Lazy<ViewModelStoreOwner>) :
    () -> CreationExtras {

    @Override
    override fun invoke(): CreationExtras {
        // Reading value forces the lazy owner to resolve at this point.
        val value = viewModelLazy.value
        val cast = value as? HasDefaultViewModelProviderFactory
        var cast2 = cast?.defaultViewModelCreationExtras
        if (cast2 == null) {
            cast2 = CreationExtras.Empty
        }
        return cast2
    }
}
