/*
 * Supplies a ViewModelProvider.Factory on demand, using the lazily resolved owner's default
 * factory when it has one and the fragment's otherwise.
 */
package app.prescription.entry

import androidx.fragment.app.Fragment
import androidx.lifecycle.HasDefaultViewModelProviderFactory
import androidx.lifecycle.ViewModelProvider
import androidx.lifecycle.ViewModelStoreOwner

class FragmentViewModelFactory(
  private val fragment: Fragment,
  private val viewModelFactory: Lazy<ViewModelStoreOwner>
) : () -> ViewModelProvider.Factory {

  override fun invoke(): ViewModelProvider.Factory {
    // The lazy owner is resolved here, at the first invoke, not at construction.
    val owner = viewModelFactory.value
    // Prefer the owner's own factory, falling back to the fragment's
    val default = (owner as? HasDefaultViewModelProviderFactory)?.defaultViewModelProviderFactory
    return default ?: fragment.defaultViewModelProviderFactory
  }
}
