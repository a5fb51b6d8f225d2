/*
 * Picks a view-model factory: the lazily obtained owner's default factory if it has one, otherwise
 * the fragment's own default factory.
 */
package ct

import androidx.fragment.app.Fragment
import androidx.lifecycle.HasDefaultViewModelProviderFactory
import androidx.lifecycle.ViewModelProvider
import androidx.lifecycle.ViewModelStoreOwner
import kotlin.Lazy

class ViewModelFactoryLambda(
    private val fragment: Fragment,
    private val viewModelLazy: Lazy<ViewModelStoreOwner>
) : () -> ViewModelProvider.Factory {
            override fun invoke(): ViewModelProvider.Factory {
                // Reading value creates the lazy owner on first use. An owner without
                // default-factory support gives null here, which triggers the fallback.
                val owner = viewModelLazy.value as? HasDefaultViewModelProviderFactory
                return owner?.defaultViewModelProviderFactory
                    ?: fragment.defaultViewModelProviderFactory
            }
        }
