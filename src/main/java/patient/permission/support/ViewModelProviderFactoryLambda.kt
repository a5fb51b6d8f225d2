/*
 * Supplies the view-model factory lazily, using the owner's default factory when it has one and
 * otherwise the fragment's own.
 */
package patient.permission.support

import androidx.fragment.app.Fragment
import androidx.lifecycle.HasDefaultViewModelProviderFactory
import androidx.lifecycle.ViewModelProvider.Factory
import androidx.lifecycle.ViewModelStoreOwner

class ViewModelProviderFactoryLambda(
    private val fragment: Fragment,
    private val viewModelLazy: Lazy<ViewModelStoreOwner>,
) : () -> Factory {
    override fun invoke(): Factory {
        // The Lazy is read here rather than at construction, so the owner is not created until a
        // factory is actually requested.
        val owner = viewModelLazy.value
        val factory = owner as? HasDefaultViewModelProviderFactory
        var defaultViewModelProviderFactory: Factory?
        if (factory != null) {
            defaultViewModelProviderFactory = factory.defaultViewModelProviderFactory
            if (defaultViewModelProviderFactory != null) {
                return defaultViewModelProviderFactory
            }
        }
        // Reached when the owner does not implement HasDefaultViewModelProviderFactory.
        defaultViewModelProviderFactory = fragment.defaultViewModelProviderFactory
        return defaultViewModelProviderFactory
    }
}
