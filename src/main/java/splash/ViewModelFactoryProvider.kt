package splash

import androidx.fragment.app.Fragment
import androidx.lifecycle.HasDefaultViewModelProviderFactory
import androidx.lifecycle.ViewModelProvider
import androidx.lifecycle.ViewModelStoreOwner

/**
 * Provides the [ViewModelProvider.Factory] of the [viewModelLazy]'s [ViewModelStoreOwner], if it is
 * a [HasDefaultViewModelProviderFactory].
 * Falls back to the [fragment]'s default [ViewModelProvider.Factory].
 */
class ViewModelFactoryProvider(
  private val fragment: Fragment,
  private val viewModelLazy: Lazy<ViewModelStoreOwner>
) : () -> ViewModelProvider.Factory {

  /**
   * The lazy owner resolves on first call; without a default factory it falls back to the
   * fragment's, never throwing.
   */
  override fun invoke(): ViewModelProvider.Factory {
    return (viewModelLazy.value as? HasDefaultViewModelProviderFactory)?.defaultViewModelProviderFactory ?: fragment.defaultViewModelProviderFactory
  }
}
