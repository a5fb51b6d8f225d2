/*
 * Supplies the view model factory for a lazily resolved owner: the owner's default factory when it
 * provides one, otherwise the fragment's own default factory, so a factory is always returned.
 */
package app.articleedit

import androidx.fragment.app.Fragment
import androidx.lifecycle.HasDefaultViewModelProviderFactory
import androidx.lifecycle.ViewModelProvider
import androidx.lifecycle.ViewModelStoreOwner

class FragmentViewModelFactory(
    private val fragment: Fragment,
    private val lazyOwner: Lazy<ViewModelStoreOwner>
) : (() -> ViewModelProvider.Factory) {

    override fun invoke(): ViewModelProvider.Factory {
        val ownerProducer = lazyOwner.value
        val owner = (ownerProducer as? HasDefaultViewModelProviderFactory)
            ?.defaultViewModelProviderFactory

        return owner ?: fragment.defaultViewModelProviderFactory
    }
}
