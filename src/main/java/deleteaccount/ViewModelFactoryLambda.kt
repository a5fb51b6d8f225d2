/*
 * Picks the ViewModel factory by resolving the lazy store owner on each call, using the owner's
 * default factory when it has one and otherwise the fragment's own default factory.
 */
package deleteaccount

import androidx.fragment.app.Fragment
import androidx.lifecycle.HasDefaultViewModelProviderFactory
import androidx.lifecycle.ViewModelProvider
import androidx.lifecycle.ViewModelStoreOwner
import kotlin.Lazy

class ViewModelFactoryLambda(
    private val fragment: Fragment,
    private val ownerLazy: Lazy<ViewModelStoreOwner>
) : () -> ViewModelProvider.Factory {
    override fun invoke(): ViewModelProvider.Factory {
        val it = ownerLazy
        val owner = it.value
        val localSniff = owner as? HasDefaultViewModelProviderFactory
        return localSniff?.defaultViewModelProviderFactory ?: fragment.defaultViewModelProviderFactory
    }
}
