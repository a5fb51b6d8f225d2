/*
 * Supplies view-model creation extras on demand, resolving the lazy owner only when invoked.
 */
package app.reactivate

import androidx.lifecycle.HasDefaultViewModelProviderFactory
import androidx.lifecycle.ViewModelStoreOwner
import androidx.lifecycle.viewmodel.CreationExtras

class FragmentCreationExtras (
  private val ownerLazy: Lazy<ViewModelStoreOwner>
) : () -> CreationExtras {

  public override fun invoke(): CreationExtras {

    val owner : ViewModelStoreOwner = ownerLazy.value
    val factory = owner as? HasDefaultViewModelProviderFactory
    // An owner that offers no default factory yields empty extras instead.
    return if (factory != null) factory.defaultViewModelCreationExtras else CreationExtras.Empty
  }

}
