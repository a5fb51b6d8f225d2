/*
 * Returns, on each call, a value chosen by kind from one untyped target.
 */
package myid

import androidx.fragment.app.Fragment
import androidx.lifecycle.ViewModelStoreOwner
import kotlin.Lazy

internal class FragmentViewModelStoreProvider(
    private val target: Any,
    private val kind: Int,
) : Function0<Any> {

    @Suppress("UNCHECKED_CAST")
    override fun invoke(): Any = when (kind) {
        0 -> target as Fragment
        1 -> (target as () -> ViewModelStoreOwner).invoke()
        else -> (target as Lazy<ViewModelStoreOwner>).value.viewModelStore
    }
}
