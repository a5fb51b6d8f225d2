/*
 * Acts as a no-argument function that returns the ViewModelProvider.Factory to use for a lazily
 * resolved store owner.
 */
package app.profile.coroutines

import androidx.fragment.app.Fragment
import androidx.lifecycle.HasDefaultViewModelProviderFactory
import androidx.lifecycle.ViewModelProvider
import androidx.lifecycle.ViewModelStoreOwner

class DefaultViewModelFactory(
  private val fragment: Fragment,
  private val viewModelLazy: Lazy<ViewModelStoreOwner>,
) : Function0<ViewModelProvider.Factory> {

  /**
   * Reading viewModelLazy.value resolves the owner; if it offers no default factory, the
   * fragment's own default factory is returned instead.
   */
  override fun invoke(): ViewModelProvider.Factory =
    (viewModelLazy.value as? HasDefaultViewModelProviderFactory)?.defaultViewModelProviderFactory
      ?: fragment.defaultViewModelProviderFactory
}
