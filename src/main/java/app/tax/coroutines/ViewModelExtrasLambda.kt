/*
 * Builds a lambda that reads the owner's default creation extras only when invoked, falling back
 * to empty extras otherwise.
 */
package app.tax.coroutines

import androidx.fragment.app.Fragment
import androidx.lifecycle.HasDefaultViewModelProviderFactory
import androidx.lifecycle.ViewModelStoreOwner
import androidx.lifecycle.viewmodel.CreationExtras

internal fun Fragment.viewModelExtrasLambda(viewModelLazy: Lazy<ViewModelStoreOwner>): () -> CreationExtras = {
    (viewModelLazy.value as? HasDefaultViewModelProviderFactory)?.defaultViewModelCreationExtras
        ?: CreationExtras.Empty
}
