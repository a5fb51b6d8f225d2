/*
 * Supplies CreationExtras for a lazily resolved ViewModelStoreOwner, returning its default extras
 * when it has a default factory and CreationExtras.Empty otherwise.
 */
package app.profile.coroutines

import androidx.lifecycle.HasDefaultViewModelProviderFactory
import androidx.lifecycle.ViewModelStoreOwner
import androidx.lifecycle.viewmodel.CreationExtras

class ViewModelExtrasLambda(private val viewModelLazy: Lazy<ViewModelStoreOwner>) :
    Function0<CreationExtras> {

    override fun invoke(): CreationExtras {
        // Reading value resolves the lazy owner the first time invoke runs.
        val owner = viewModelLazy.value
        return if (owner is HasDefaultViewModelProviderFactory) {
            owner.defaultViewModelCreationExtras
        } else {
            CreationExtras.Empty
        }
    }
}
