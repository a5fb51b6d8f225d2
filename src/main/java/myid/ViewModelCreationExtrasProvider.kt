/*
 * Supplies a view model's creation extras, resolving the lazy owner on each call.
 */
package myid

import androidx.lifecycle.HasDefaultViewModelProviderFactory
import androidx.lifecycle.ViewModelStoreOwner
import androidx.lifecycle.viewmodel.CreationExtras
import kotlin.Lazy

internal class ViewModelCreationExtrasProvider(
    private val viewModelLazy: Lazy<ViewModelStoreOwner>,
) : Function0<CreationExtras> {

    /**
     * Owners that have a default factory return their default extras; any other owner yields
     * CreationExtras.Empty.
     */
    override fun invoke() = this.viewModelLazy.value.let { owner ->
        return@let (owner as? HasDefaultViewModelProviderFactory)?.let { hasDefaultFactory ->
            hasDefaultFactory.defaultViewModelCreationExtras
        } ?: CreationExtras.Empty
    }
}
