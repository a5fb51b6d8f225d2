/*
 * Chooses a ViewModel factory on demand. It uses the lazily resolved owner's default factory when
 * the owner provides one, and the fragment's own default otherwise.
 */
package passwordverify

import androidx.fragment.app.Fragment
import androidx.lifecycle.HasDefaultViewModelProviderFactory
import androidx.lifecycle.ViewModelProvider
import androidx.lifecycle.ViewModelStoreOwner

class ViewModelFactoryLambda(val fragment: Fragment, val lazy: Lazy<ViewModelStoreOwner>) : () -> ViewModelProvider.Factory {

    /**
     * The owner is resolved only when this is first invoked.
     */
    override fun invoke(): ViewModelProvider.Factory =
        (lazy.value
            .let { owner ->
                if (owner is HasDefaultViewModelProviderFactory) owner
                else null
            }
            ?.defaultViewModelProviderFactory
            ?: fragment.defaultViewModelProviderFactory)
}
