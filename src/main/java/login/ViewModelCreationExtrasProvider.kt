/*
 * Supplies view model creation extras: it reads the lazy store owner, initializing it on the first
 * call, and returns its default extras when it has a default factory, else CreationExtras.Empty.
 */
package login

import androidx.lifecycle.HasDefaultViewModelProviderFactory
import androidx.lifecycle.ViewModelStoreOwner
import androidx.lifecycle.viewmodel.CreationExtras

class ViewModelCreationExtrasProvider(private val lazy: Lazy<ViewModelStoreOwner>) : () -> CreationExtras {
    override fun invoke(): CreationExtras {
        val owner = lazy.value
        val factory = owner as? HasDefaultViewModelProviderFactory

        factory?.defaultViewModelCreationExtras?.let {
            return it
        }

        return CreationExtras.Empty
    }
}
