/*
 * Supplies view model creation extras taken from a lazily resolved store owner.
 */
package app.article.moa

import androidx.lifecycle.HasDefaultViewModelProviderFactory
import androidx.lifecycle.ViewModelStoreOwner
import androidx.lifecycle.viewmodel.CreationExtras

internal class ViewModelCreationExtrasLambda(
    private val viewModelLazy: Lazy<ViewModelStoreOwner>
) : () -> CreationExtras
{
    // The first call resolves the lazy owner; an owner without default providers yields
    // CreationExtras.Empty.
    override fun invoke()
        = (viewModelLazy
            .value as? HasDefaultViewModelProviderFactory)
            ?.defaultViewModelCreationExtras
            ?: CreationExtras.Empty
}
