/*
 * Turns each toggle switch click into a coroutine that runs ToggleSwitchAction with the store, the
 * toggle name and the new state, launched in the CoroutineScope held in the store's first slot.
 */
package app.toggle

import kotlin.jvm.internal.FunctionAdapter
import kotlin.jvm.internal.FunctionReferenceImpl

import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.launch

/** Forwards toggle switch clicks to [store]. */
public class ToggleSwitchAdapter(
    @JvmField public val store: ToggleStore,
) : ToggleSwitchListener, FunctionAdapter {
    override fun onToggleSwitchClicked(toggleName: String, isOn: Boolean) {
        val store = this.store
        (store.first as CoroutineScope).launch(
            block = ToggleSwitchAction(store, toggleName, isOn, null) as suspend CoroutineScope.() -> Unit,
        )
    }

    override fun equals(other: Any?): Boolean {
        // Equal only to another adapter that is also a ToggleSwitchListener and whose function
        // reference, built from the store and method signature, is equal; hashCode uses that same
        // reference.
        return if (other is ToggleSwitchListener && other is FunctionAdapter) {
            getFunctionDelegate() == other.getFunctionDelegate()
        } else {
            false
        }
    }

    override fun getFunctionDelegate(): Function<*> {
        return FunctionReferenceImpl(2, store, ToggleStore::class.java, "onToggleSwitchClicked",
            "onToggleSwitchClicked(Ljava/lang/String;Z)V", 0)
    }

    override fun hashCode(): Int {
        return getFunctionDelegate().hashCode()
    }
}
