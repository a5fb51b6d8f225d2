/*
 * Supplies ViewModel creation extras from a lazily resolved store owner, using its default extras
 * when it has a default factory and empty extras otherwise.
 */
package app.leave.create

import androidx.lifecycle.HasDefaultViewModelProviderFactory
import androidx.lifecycle.ViewModelStoreOwner
import androidx.lifecycle.viewmodel.CreationExtras
import kotlin.Lazy

class ViewModelCreationExtrasProvider(
    private val lazy: Lazy<ViewModelStoreOwner>
) : Function0<CreationExtras> {
    override fun invoke(): CreationExtras {
        // Reading value resolves the owner on the first invocation.
        val lazyViewModelStoreOwner = lazy.value
        val owner = lazyViewModelStoreOwner as? HasDefaultViewModelProviderFactory
        return owner?.defaultViewModelCreationExtras ?: CreationExtras.Empty
    }
}
