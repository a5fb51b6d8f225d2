/*
 * Chooses the factory for building a view model, preferring the lazily resolved owner's default
 * factory and otherwise using the fragment's default factory.
 */
package app.deactivate

import androidx.fragment.app.Fragment
import androidx.lifecycle.HasDefaultViewModelProviderFactory
import androidx.lifecycle.ViewModelProvider
import androidx.lifecycle.ViewModelStoreOwner

class ViewModelFactoryProvider(
    val fragment: Fragment,
    val dataModel: Lazy<ViewModelStoreOwner>
) : Function0<ViewModelProvider.Factory?> {
    override fun invoke(): ViewModelProvider.Factory {
        val owner = dataModel.value
        val result = if (owner is HasDefaultViewModelProviderFactory) {
            // The elvis fallback covers a null factory from the owner, keeping the declared
            // non-null return type.
            owner.defaultViewModelProviderFactory ?: run { fragment.defaultViewModelProviderFactory }
        } else {
            fragment.defaultViewModelProviderFactory
        }
        return result
    }
}
