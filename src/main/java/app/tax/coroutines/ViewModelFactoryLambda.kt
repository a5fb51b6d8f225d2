/*
 * Builds a lambda that uses the owner's default factory when it provides one, otherwise the
 * fragment's own; the owner resolves lazily.
 */
package app.tax.coroutines

import androidx.fragment.app.Fragment
import androidx.lifecycle.HasDefaultViewModelProviderFactory
import androidx.lifecycle.ViewModelProvider
import androidx.lifecycle.ViewModelStoreOwner

internal fun Fragment.viewModelFactoryLambda(
    viewModelLazy: Lazy<ViewModelStoreOwner>
): () -> ViewModelProvider.Factory = {
    (viewModelLazy.value as? HasDefaultViewModelProviderFactory)?.defaultViewModelProviderFactory
        ?: defaultViewModelProviderFactory
}
