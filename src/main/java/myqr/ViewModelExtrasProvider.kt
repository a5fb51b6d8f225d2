package myqr

import androidx.lifecycle.HasDefaultViewModelProviderFactory
import androidx.lifecycle.ViewModelStoreOwner
import androidx.lifecycle.viewmodel.CreationExtras

/**
 * Provider of [CreationExtras] that uses the [lazy] [ViewModelStoreOwner]: if it is a
 * [HasDefaultViewModelProviderFactory], its default [CreationExtras] are returned and
 * [CreationExtras.Empty] otherwise.
 * @see viewModels
 */
class ViewModelExtrasProvider(
    /**
     * The argument.
     */
    private val lazy: Lazy<ViewModelStoreOwner>
) : () -> CreationExtras {
    /**
     * Returns the extras.
     * @return the extras.
     */
    override fun invoke(): CreationExtras = lazy.value.let {
        // The owner is resolved on each call, not at construction; owners without default extras
        // yield Empty.
        it as? HasDefaultViewModelProviderFactory
    }?.defaultViewModelCreationExtras ?: CreationExtras.Empty
}
