/*
 * Supplies creation extras for a view model. It uses the lazily resolved owner's defaults when
 * that owner offers a default factory, and otherwise falls back to CreationExtras.Empty.
 */
package editprofile.verify

import androidx.lifecycle.HasDefaultViewModelProviderFactory
import androidx.lifecycle.ViewModelStoreOwner
import androidx.lifecycle.viewmodel.CreationExtras
import kotlin.Lazy

class VerifyPhoneCreationExtrasLambda(
    private val viewModelsLazy: Lazy<ViewModelStoreOwner>
) {
    operator fun invoke(): CreationExtras {
        val owner = viewModelsLazy.value
        return (owner as? HasDefaultViewModelProviderFactory)?.defaultViewModelCreationExtras
            ?: CreationExtras.Empty
    }
}
