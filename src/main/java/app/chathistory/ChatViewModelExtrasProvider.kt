/*
 * Supplies view model creation extras from an owner that is resolved lazily, only when invoked. An
 * owner without default factory support yields CreationExtras.Empty instead of failing.
 */
package app.chathistory

import androidx.lifecycle.HasDefaultViewModelProviderFactory
import androidx.lifecycle.ViewModelStoreOwner
import androidx.lifecycle.viewmodel.CreationExtras

class ChatViewModelExtrasProvider constructor(private val viewModelLazy: Lazy<ViewModelStoreOwner>) : Function0<CreationExtras> {
    override fun invoke(): CreationExtras {
        val ownerProducer = viewModelLazy.value
        val viewModelStoreOwner = ownerProducer as? HasDefaultViewModelProviderFactory
        return viewModelStoreOwner?.defaultViewModelCreationExtras ?: CreationExtras.Empty
    }
}
