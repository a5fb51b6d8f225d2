/*
 * Supplies view-model creation extras from a lazily obtained owner. It falls back to
 * CreationExtras.Empty when the owner offers no defaults.
 */
package ct

import androidx.lifecycle.HasDefaultViewModelProviderFactory
import androidx.lifecycle.ViewModelStoreOwner
import androidx.lifecycle.viewmodel.CreationExtras
import kotlin.Lazy

class ViewModelExtrasLambda(
    private val viewModelLazy: Lazy<ViewModelStoreOwner>
) : () -> CreationExtras {
            override fun invoke(): CreationExtras {
                // Reading value creates the lazy owner on first use.
                val owner = viewModelLazy.value as? HasDefaultViewModelProviderFactory
                return owner?.defaultViewModelCreationExtras ?: CreationExtras.Empty
            }
        }
