/*
 * Forwards a dismissal to the callback, passing the owning CommonDialog's isDismissed flag rather
 * than anything taken from the DialogInterface argument.
 */
package dialog

import android.content.DialogInterface

class DialogDismissListener(
    private val listener: (Boolean) -> Unit,
    private val dialog: CommonDialog
) : DialogInterface.OnDismissListener {
    override fun onDismiss(dialog: DialogInterface?) {
        listener.invoke(this.dialog.isDismissed)
    }
}
