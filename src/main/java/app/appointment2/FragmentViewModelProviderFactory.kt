/*
 * Picks the ViewModelProvider.Factory when invoked, forcing the lazy owner at that moment. An
 * owner with a default factory gives that factory, and any other owner falls back to the
 * fragment's own default factory.
 */
package app.appointment2

import androidx.fragment.app.Fragment
import androidx.lifecycle.HasDefaultViewModelProviderFactory
import androidx.lifecycle.ViewModelProvider
import androidx.lifecycle.ViewModelStoreOwner

class FragmentViewModelProviderFactory(
    private val fragment: Fragment,
    private val ownerLazy: Lazy<ViewModelStoreOwner>,
) : () -> ViewModelProvider.Factory {

    override fun invoke(): ViewModelProvider.Factory {
        val extrasProducingOwner = ownerLazy.value
        val extrasFactory = extrasProducingOwner as? HasDefaultViewModelProviderFactory
        return extrasFactory?.defaultViewModelProviderFactory
            ?: fragment.defaultViewModelProviderFactory
    }
}
