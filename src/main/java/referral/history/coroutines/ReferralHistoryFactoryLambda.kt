/*
 * Picks the ViewModelProvider.Factory for a view model. It takes the lazily resolved owner's
 * default factory when available and otherwise falls back to the fragment's own default factory.
 */
package referral.history.coroutines

import androidx.fragment.app.Fragment
import androidx.lifecycle.HasDefaultViewModelProviderFactory
import androidx.lifecycle.ViewModelProvider
import androidx.lifecycle.ViewModelStoreOwner
import kotlin.Lazy

class ReferralHistoryFactoryLambda(
    private val fragment: Fragment,
    private val viewModelsLazy: Lazy<ViewModelStoreOwner>
) {
    operator fun invoke(): ViewModelProvider.Factory {
        // Reading value forces the lazy owner to be created.
        val owner = viewModelsLazy.value
        return (owner as? HasDefaultViewModelProviderFactory)?.defaultViewModelProviderFactory
            ?: fragment.defaultViewModelProviderFactory
    }
}
