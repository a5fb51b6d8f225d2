/*
 * Dispatches on type. Type 16 passes ChatListEvent.Reload to a MessageListViewModel's b and
 * returns Unit, and every other type returns the lazily resolved owner's ViewModelStore.
 */
package passwordverify

import androidx.lifecycle.ViewModelStoreOwner
import io.getstream.chat.android.ui.viewmodel.messages.MessageListViewModel
import messageactions.ChatListEvent

class ViewModelStoreLambda(val lazy: Lazy<Any?>, val type: Int) : () -> Any? {

    /**
     * The return type is Any? because branch 16 yields Unit and the rest yield a ViewModelStore,
     * so callers needing a store must cast the result and must not pass 16.
     */
    override fun invoke(): Any? = when (type) {
        // Types 1 to 15 and 17 to 28 behave exactly like the else branch; for example, type 3 and
        // type 99 both return the store.
        17 -> (lazy.value as ViewModelStoreOwner).viewModelStore
        18 -> (lazy.value as ViewModelStoreOwner).viewModelStore
        19 -> (lazy.value as ViewModelStoreOwner).viewModelStore
        20 -> (lazy.value as ViewModelStoreOwner).viewModelStore
        21 -> (lazy.value as ViewModelStoreOwner).viewModelStore
        22 -> (lazy.value as ViewModelStoreOwner).viewModelStore
        23 -> (lazy.value as ViewModelStoreOwner).viewModelStore
        24 -> (lazy.value as ViewModelStoreOwner).viewModelStore
        25 -> (lazy.value as ViewModelStoreOwner).viewModelStore
        26 -> (lazy.value as ViewModelStoreOwner).viewModelStore
        27 -> (lazy.value as ViewModelStoreOwner).viewModelStore
        28 -> (lazy.value as ViewModelStoreOwner).viewModelStore
        15 -> (lazy.value as ViewModelStoreOwner).viewModelStore
        14 -> (lazy.value as ViewModelStoreOwner).viewModelStore
        13 -> (lazy.value as ViewModelStoreOwner).viewModelStore
        12 -> (lazy.value as ViewModelStoreOwner).viewModelStore
        11 -> (lazy.value as ViewModelStoreOwner).viewModelStore
        10 -> (lazy.value as ViewModelStoreOwner).viewModelStore
        9 -> (lazy.value as ViewModelStoreOwner).viewModelStore
        8 -> (lazy.value as ViewModelStoreOwner).viewModelStore
        7 -> (lazy.value as ViewModelStoreOwner).viewModelStore
        6 -> (lazy.value as ViewModelStoreOwner).viewModelStore
        5 -> (lazy.value as ViewModelStoreOwner).viewModelStore
        4 -> (lazy.value as ViewModelStoreOwner).viewModelStore
        3 -> (lazy.value as ViewModelStoreOwner).viewModelStore
        2 -> (lazy.value as ViewModelStoreOwner).viewModelStore
        1 -> (lazy.value as ViewModelStoreOwner).viewModelStore
        // This is the only branch with a side effect. The cast throws ClassCastException when the
        // lazy value is not a MessageListViewModel.
        16 -> {
            (lazy.value as MessageListViewModel).b(ChatListEvent.Reload)
            Unit
        }
        else -> (lazy.value as ViewModelStoreOwner).viewModelStore
    }
}
