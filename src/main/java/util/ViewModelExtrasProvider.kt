/*
 * Supplies view-model creation extras on each call, taking them from the owner when it offers
 * defaults and using empty extras otherwise.
 */
package util

import androidx.lifecycle.HasDefaultViewModelProviderFactory
import androidx.lifecycle.ViewModelStoreOwner
import androidx.lifecycle.viewmodel.CreationExtras

internal class ViewModelExtrasProvider(val viewModelLazy: Lazy<ViewModelStoreOwner>) : Function0<CreationExtras> {
  override fun invoke(): CreationExtras {
    val owner = viewModelLazy.value
    return (owner as? HasDefaultViewModelProviderFactory)?.defaultViewModelCreationExtras ?: CreationExtras.Empty
  }
}
