/*
 * Supplies a ViewModel factory on demand as a no-argument function, using the owner's own default
 * factory when it has one.
 */
package app.leave.create

import androidx.fragment.app.Fragment
import androidx.lifecycle.HasDefaultViewModelProviderFactory
import androidx.lifecycle.ViewModelStoreOwner

/** Resolves the owner's default ViewModel factory, falling back to the fragment's own. */
class DefaultViewModelFactoryLambda(
    private val fragment: Fragment,
    private val viewModelLazy: kotlin.Lazy<ViewModelStoreOwner>,
) : Function0<androidx.lifecycle.ViewModelProvider.Factory> {
    override fun invoke(): androidx.lifecycle.ViewModelProvider.Factory {
        // Reading value creates the lazy owner on the first call, and later calls reuse that same
        // owner.
        val owner = viewModelLazy.value
        val hasDefaultViewModelProviderFactory = owner as? HasDefaultViewModelProviderFactory
        return hasDefaultViewModelProviderFactory?.defaultViewModelProviderFactory
            ?: fragment.defaultViewModelProviderFactory
    }
}
