/*
 * Supplies view model creation extras on demand, taken from the lazily resolved store owner.
 */
package leave.detail.support

import androidx.lifecycle.HasDefaultViewModelProviderFactory
import androidx.lifecycle.ViewModelStoreOwner
import androidx.lifecycle.viewmodel.CreationExtras

class FragmentCreationExtras(
    val viewModelLazy: Lazy<ViewModelStoreOwner>
) : () -> CreationExtras {

    override fun invoke(): CreationExtras {
        val storeOwner = viewModelLazy.value
        // Owners without default extras fall back to CreationExtras.Empty instead of failing.
        return if (storeOwner is HasDefaultViewModelProviderFactory) {
            storeOwner.defaultViewModelCreationExtras
        } else CreationExtras.Empty
    }
}
