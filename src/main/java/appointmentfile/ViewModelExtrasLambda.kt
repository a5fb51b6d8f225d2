/*
 * Supplies CreationExtras for a ViewModel lookup from a lazily resolved store owner.
 */
package appointmentfile

import androidx.lifecycle.HasDefaultViewModelProviderFactory
import androidx.lifecycle.ViewModelStoreOwner
import androidx.lifecycle.viewmodel.CreationExtras
import kotlin.Lazy

internal class ViewModelExtrasLambda(private val viewModelLazy: Lazy<ViewModelStoreOwner>) :
    () -> CreationExtras {
    /**
     * The owner's default extras are used when it provides them; otherwise CreationExtras.Empty is
     * returned.
     */
    override fun invoke() = viewModelLazy.value.let { owner ->
        (owner as? HasDefaultViewModelProviderFactory)?.defaultViewModelCreationExtras
            ?: CreationExtras.Empty
    }

}
