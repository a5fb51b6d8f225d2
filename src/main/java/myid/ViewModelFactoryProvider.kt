/*
 * Chooses the view model factory, resolving the lazy owner on each call.
 */
package myid

import androidx.fragment.app.Fragment
import androidx.lifecycle.HasDefaultViewModelProviderFactory
import androidx.lifecycle.ViewModelProvider
import androidx.lifecycle.ViewModelStoreOwner
import kotlin.Lazy

internal class ViewModelFactoryProvider(
    private val fragment: Fragment,
    private val viewModelLazy: Lazy<ViewModelStoreOwner>,
) : Function0<ViewModelProvider.Factory> {

    /**
     * Prefers the owner's own default factory. An owner without one, such as a plain
     * ViewModelStoreOwner, falls back to the fragment's default factory.
     */
    override fun invoke() = this.viewModelLazy.value.let { owner ->
        return@let (owner as? HasDefaultViewModelProviderFactory)?.let { hasFactory ->
            hasFactory.defaultViewModelProviderFactory
        } ?: fragment.defaultViewModelProviderFactory
    }
}
