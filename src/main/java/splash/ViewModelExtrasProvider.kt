package splash

import androidx.lifecycle.HasDefaultViewModelProviderFactory
import androidx.lifecycle.ViewModelStoreOwner
import androidx.lifecycle.viewmodel.CreationExtras

/**
 * Provides the default [CreationExtras] of the [viewModelLazy]'s [ViewModelStoreOwner], if it is a
 * [HasDefaultViewModelProviderFactory]; otherwise [CreationExtras.Empty].
 */
class ViewModelExtrasProvider(
  private val viewModelLazy: Lazy<ViewModelStoreOwner>
) : () -> CreationExtras {

  /**
   * The lazy owner is resolved on the first call, not when this provider is built.
   */
  override fun invoke(): CreationExtras {
    return (viewModelLazy.value as? HasDefaultViewModelProviderFactory)?.defaultViewModelCreationExtras ?: CreationExtras.Empty
  }
}
