/*
 * Returns the owner's view model store, resolving the lazy owner on the first call.
 */
package os

import androidx.lifecycle.ViewModelStore
import androidx.lifecycle.ViewModelStoreOwner

class ViewModelStoreLambda(private val viewModelLazy: Lazy<ViewModelStoreOwner>) : () -> ViewModelStore {

    override fun invoke(): ViewModelStore {
        return viewModelLazy.value.viewModelStore
    }
}
