/*
 * Picks the view-model factory on demand: the lazy owner's default factory when it has one, else
 * the fragment's own.
 */
package app.reactivate

import androidx.fragment.app.Fragment
import androidx.lifecycle.HasDefaultViewModelProviderFactory
import androidx.lifecycle.ViewModelProvider
import androidx.lifecycle.ViewModelStoreOwner

class FragmentViewModelFactory (private val fragment: Fragment, private val ownerLazy: Lazy<ViewModelStoreOwner>) : () -> ViewModelProvider.Factory {

  public override fun invoke(): ViewModelProvider.Factory {
    val owner : ViewModelStoreOwner = ownerLazy.value
    val factory = owner as? HasDefaultViewModelProviderFactory
    // Reading ownerLazy only here defers resolving the owner until a factory is requested.
    return factory?.defaultViewModelProviderFactory ?: fragment.defaultViewModelProviderFactory
  }
}
