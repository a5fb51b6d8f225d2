/*
 * Chooses a view model factory on demand. It uses the lazily resolved store owner's default
 * factory when the owner offers one, and otherwise the fragment's own default factory.
 */
package leave.detail.support

import androidx.fragment.app.Fragment
import androidx.lifecycle.HasDefaultViewModelProviderFactory
import androidx.lifecycle.ViewModelProvider
import androidx.lifecycle.ViewModelStoreOwner

class FragmentViewModelFactory(
    val fragment: Fragment,
    val viewModelLazy: Lazy<ViewModelStoreOwner>
) : () -> ViewModelProvider.Factory {

    override fun invoke(): ViewModelProvider.Factory {
        // Reading the lazy here rather than at construction defers the owner lookup until the
        // factory is requested.
        return (viewModelLazy.value as? HasDefaultViewModelProviderFactory)
            ?.run { defaultViewModelProviderFactory } ?: fragment.defaultViewModelProviderFactory
    }
}
