/*
 * Supplies the ViewModel factory on demand: the lazily resolved owner's default factory when it
 * has one, else the fragment's own.
 */
package appointment

import androidx.fragment.app.Fragment
import androidx.lifecycle.HasDefaultViewModelProviderFactory
import androidx.lifecycle.ViewModelProvider
import androidx.lifecycle.ViewModelStoreOwner

class FragmentViewModelFactoryProvider(
    private val fragment: Fragment,
    private val viewModelLazy: Lazy<ViewModelStoreOwner>,
) : Function0<ViewModelProvider.Factory> {
    /**
     * Reading the Lazy here defers resolving the owner until a factory is actually requested.
     */
    override fun invoke(): ViewModelProvider.Factory = viewModelLazy.value
        .let { owner ->
            if (owner is HasDefaultViewModelProviderFactory)
                owner.defaultViewModelProviderFactory
            else
                fragment.defaultViewModelProviderFactory
        }
}
