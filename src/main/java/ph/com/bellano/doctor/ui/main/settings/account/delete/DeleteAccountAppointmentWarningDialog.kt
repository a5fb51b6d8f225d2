/*
 * Dismisses an account-deletion warning dialog when the lifecycle it observes is destroyed, so the
 * dialog does not stay on screen after its host is gone.
 */
package ph.com.bellano.doctor.ui.main.settings.account.delete

import android.app.Dialog
import android.content.Context
import androidx.lifecycle.DefaultLifecycleObserver
import androidx.lifecycle.LifecycleOwner

class DeleteAccountAppointmentWarningDialog(context: Context) : Dialog(context) {

    /** Dismisses the dialog when the owning lifecycle is destroyed. */
    class ParentObserver(private val dialog: DeleteAccountAppointmentWarningDialog) : DefaultLifecycleObserver {
        override fun onDestroy(owner: LifecycleOwner) {
            // Checking isShowing first skips the dismiss call when the dialog is already hidden.
            if (dialog.isShowing) {
                dialog.dismiss()
            }
            super.onDestroy(owner)
        }
    }
}
