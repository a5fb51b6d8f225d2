/*
 * Chooses the view-model factory for a lazily resolved owner, resolving the owner only when
 * invoked.
 */
package deleteaccount

import androidx.fragment.app.Fragment
import androidx.lifecycle.HasDefaultViewModelProviderFactory
import androidx.lifecycle.ViewModelProvider
import androidx.lifecycle.ViewModelStoreOwner
import kotlin.Lazy

class ViewModelFactoryProvider<out T : ViewModelStoreOwner>(
        private val self: Fragment,
        private val ownerLazy: Lazy<T>,
) : () -> ViewModelProvider.Factory {
    /**
     * Uses the owner's default factory when it has one, otherwise the fragment's own default
     * factory.
     */
    override fun invoke(): ViewModelProvider.Factory =
            (ownerLazy.value as? HasDefaultViewModelProviderFactory)?.defaultViewModelProviderFactory
                    ?: self.defaultViewModelProviderFactory
}
