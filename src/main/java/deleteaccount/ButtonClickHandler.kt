/*
 * Click handler for the warning dialog. Kind 0 only dismisses the dialog; any other kind dismisses
 * it and then runs onProceed if one is set.
 */
package deleteaccount

import android.view.View

class ButtonClickHandler(
        private val f: DeleteAccountWarningDialog,
        private val kind: Int,
) : (View) -> Unit {
    override fun invoke(it: View) {
        when (kind) {
            0 -> f.dismiss()

            else -> {
                f.dismiss()
                f.onProceed?.invoke()
            }
        }
    }
}
