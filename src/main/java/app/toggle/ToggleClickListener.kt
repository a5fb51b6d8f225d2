/*
 * Reacts to clicks on the toggle dialog by launching a coroutine in the CoroutineScope kept in the
 * first slot of the value read from dialog.b. Mode 0 launches CommitTogglesAction with that value
 * and dialog.a, and any other mode launches RefreshTogglesAction with that value alone.
 */
package app.toggle

import android.view.View

import io.getstream.chat.android.client.utils.internal.toggle.dialog.ToggleDialogFragment

import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.launch

/** Handles the toggle dialog's buttons; [mode] 0 commits the toggle changes. */
public class ToggleClickListener(
    @JvmField public val dialog: ToggleDialogFragment,
    @JvmField public val mode: Int,
) : View.OnClickListener {
    override fun onClick(v: View) {
        val mode = this.mode
        val dialog = this.dialog
        when (mode) {
            0 -> {
                // requireNotNull throws IllegalArgumentException when dialog.b is null, so no
                // coroutine is launched in that case.
                val store = requireNotNull(dialog.b)
                val listener = dialog.a
                (store.first as CoroutineScope).launch(
                    block = CommitTogglesAction(store, listener, null) as suspend CoroutineScope.() -> Unit,
                )
            }
            else -> {
                val store = requireNotNull(dialog.b)
                (store.first as CoroutineScope).launch(
                    block = RefreshTogglesAction(store, null) as suspend CoroutineScope.() -> Unit,
                )
            }
        }
    }
}
