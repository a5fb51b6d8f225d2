/*
 * Picks the view model factory when invoked. It uses the lazily resolved owner's default factory
 * when that owner has one, and otherwise the fragment's own default factory, so a factory is
 * always returned.
 */
package app.chathistory

import androidx.fragment.app.Fragment
import androidx.lifecycle.HasDefaultViewModelProviderFactory
import androidx.lifecycle.ViewModelProvider
import androidx.lifecycle.ViewModelStoreOwner

class ChatViewModelFactoryProvider constructor(
    private val fragment: Fragment,
    private val viewModelLazy: Lazy<ViewModelStoreOwner>
) : Function0<ViewModelProvider.Factory> {
    override fun invoke(): ViewModelProvider.Factory {
        val ownerProducer = viewModelLazy.value
        val viewModelStoreOwner = ownerProducer as? HasDefaultViewModelProviderFactory
        return viewModelStoreOwner?.defaultViewModelProviderFactory
            ?: fragment.defaultViewModelProviderFactory
    }
}
