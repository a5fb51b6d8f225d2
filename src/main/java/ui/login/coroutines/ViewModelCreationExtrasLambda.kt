package ui.login.coroutines

import androidx.lifecycle.HasDefaultViewModelProviderFactory
import androidx.lifecycle.ViewModelStoreOwner
import androidx.lifecycle.viewmodel.CreationExtras
import kotlin.Lazy

/**
 * Supplies the owner's default creation extras, or empty extras if it has none.
 */
class ViewModelCreationExtrasLambda(private val viewModelLazy: Lazy<ViewModelStoreOwner>) :
    () -> CreationExtras {
    override fun invoke(): CreationExtras {
        // The owner is resolved on each call, not at construction.
        val owner = viewModelLazy.value
        // Owners without a default factory get CreationExtras.Empty, never null.
        return (owner as? HasDefaultViewModelProviderFactory)?.defaultViewModelCreationExtras
            ?: CreationExtras.Empty
    }
}
