/*
 * Chooses the view model factory for a lazily resolved store owner: its own default factory when
 * it implements HasDefaultViewModelProviderFactory, otherwise the fragment's default factory.
 */
package app.hilt.incoming

import androidx.fragment.app.Fragment
import androidx.lifecycle.HasDefaultViewModelProviderFactory
import androidx.lifecycle.ViewModelProvider
import androidx.lifecycle.ViewModelStoreOwner

class ViewModelFactoryProvider(
    private val fragment: Fragment,
    private val viewModelLazy: Lazy<ViewModelStoreOwner>,
) : () -> ViewModelProvider.Factory {

    @Override
    override fun invoke(): ViewModelProvider.Factory {
        val value = viewModelLazy.value
        val cast = value as? HasDefaultViewModelProviderFactory
        var cast2 = cast?.defaultViewModelProviderFactory
        if (cast2 == null) {
            // Null here only means the cast failed, because the interface property is non-null.
            cast2 = fragment.defaultViewModelProviderFactory
        }
        return cast2
    }
}
