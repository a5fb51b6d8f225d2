/*
 * Runs the given action with the confirmation fragment when a view is clicked. Every branch on
 * kind makes the same call, so any kind value behaves alike. The action's return value is
 * discarded.
 */
package dialog

import android.view.View
import ph.com.bellano.doctor.common.dialog.ConfirmationDialogFragment

class ConfirmClickListener(
    private val action: (ConfirmationDialogFragment) -> Any?,
    private val fragment: ConfirmationDialogFragment,
    private val kind: Int,
) : (View) -> Unit {
    override fun invoke(view: View) {
        when (kind) {
            0 -> {
                when (kind) {
                    0 -> action(fragment)
                    else -> action(fragment)
                }
            }
            else -> {
                when (kind) {
                    0 -> action(fragment)
                    else -> action(fragment)
                }
            }
        }
    }
}
