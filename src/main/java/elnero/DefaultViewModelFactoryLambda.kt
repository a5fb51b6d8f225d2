/*
 * Picks the ViewModelProvider.Factory for a lazily resolved store owner: the owner's own default
 * factory when it has one, or else the fragment's default factory.
 */
package elnero

import androidx.fragment.app.Fragment
import androidx.lifecycle.HasDefaultViewModelProviderFactory
import androidx.lifecycle.ViewModelProvider
import androidx.lifecycle.ViewModelStoreOwner

class DefaultViewModelFactoryLambda(val fragment: Fragment, val viewModelLazy: Lazy<ViewModelStoreOwner>) :
    () -> ViewModelProvider.Factory {
    override fun invoke(): ViewModelProvider.Factory {
        val viewModelStoreOwner = viewModelLazy.value
        if (viewModelStoreOwner is HasDefaultViewModelProviderFactory) {
            val viewModelProviderFactory: ViewModelProvider.Factory? = viewModelStoreOwner?.defaultViewModelProviderFactory
            if (viewModelProviderFactory != null) {
                return viewModelProviderFactory
            }
        }

        // Owners without a default factory also fall back here, so some factory is always
        // returned.
        return fragment.defaultViewModelProviderFactory
    }

}
