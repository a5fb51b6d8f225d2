/*
 * Dismisses the given confirmation fragment when a view is clicked. Every branch on spec calls the
 * same fragment.dismiss(), so the click has the same effect for any spec value.
 */
package dialog

import android.view.View
import ph.com.bellano.doctor.common.dialog.ConfirmationDialogFragment

class DismissFragmentClickListener(
    private val fragment: ConfirmationDialogFragment,
    private val spec: Int,
) : (View) -> Unit {
    override fun invoke(view: View) {
        when (spec) {
            0 -> {
                when (spec) {
                    0 -> fragment.dismiss()
                    else -> fragment.dismiss()
                }
            }
            else -> {
                when (spec) {
                    0 -> fragment.dismiss()
                    else -> fragment.dismiss()
                }
            }
        }
    }
}
