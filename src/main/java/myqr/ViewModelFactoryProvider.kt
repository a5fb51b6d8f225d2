package myqr

import androidx.fragment.app.Fragment
import androidx.lifecycle.HasDefaultViewModelProviderFactory
import androidx.lifecycle.ViewModelProvider
import androidx.lifecycle.ViewModelStoreOwner

/**
 * Provider of a [ViewModelProvider.Factory]: if the [lazy] [ViewModelStoreOwner] is a
 * [HasDefaultViewModelProviderFactory], its default factory is returned, otherwise the
 * default factory of the [fragment].
 * @see viewModels
 */
class ViewModelFactoryProvider(
    /** The fragment. */
    private val fragment: Fragment,
    /** The lazy. */
    private val lazy: Lazy<ViewModelStoreOwner>
) : () -> ViewModelProvider.Factory {
    /**
     * The owner is resolved only when a factory is requested; owners lacking a default factory
     * fall back to the fragment's.
     */
    override fun invoke(): ViewModelProvider.Factory = (lazy.value.let {
        it as? HasDefaultViewModelProviderFactory
    }?.defaultViewModelProviderFactory ?: fragment.defaultViewModelProviderFactory)

}
