package app.di.article

import androidx.lifecycle.HasDefaultViewModelProviderFactory
import androidx.lifecycle.ViewModelStoreOwner
import androidx.lifecycle.viewmodel.CreationExtras

class ArticleViewModelLazyCreationExtras(private val viewModelLazy : Lazy<ViewModelStoreOwner>
) : () -> CreationExtras {
    /**
     * Owners without a default factory get empty extras instead of a failure.
     */
    override fun invoke() = (viewModelLazy.value as? HasDefaultViewModelProviderFactory)?.defaultViewModelCreationExtras ?: CreationExtras.Empty
}
