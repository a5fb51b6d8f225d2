/*
 * Supplies the creation extras of a lazily resolved ViewModelStoreOwner, and falls back to empty
 * extras when that owner provides no defaults.
 */
package app.schedule.ui

import androidx.lifecycle.HasDefaultViewModelProviderFactory
import androidx.lifecycle.ViewModelStoreOwner
import androidx.lifecycle.viewmodel.CreationExtras

class FragmentDefaultCreationExtras(
    val viewModelLazy: Lazy<ViewModelStoreOwner>
) : () -> CreationExtras {
    override fun invoke(): CreationExtras {
        // Reading value resolves the owner when extras are requested, not when this object is
        // built.
        val owner = viewModelLazy.value
        val withExtras = owner as? HasDefaultViewModelProviderFactory
        return withExtras?.defaultViewModelCreationExtras ?: CreationExtras.Empty
    }
}
