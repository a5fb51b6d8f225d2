/*
 * Dismisses the wrapped FormErrorDialog if it is still showing when the observed lifecycle owner
 * is destroyed, so the dialog does not outlive its host.
 */
package ph.com.bellano.doctor.common.dialog

import androidx.lifecycle.DefaultLifecycleObserver
import androidx.lifecycle.LifecycleOwner
import dialog.FormErrorDialog

class `FormErrorDialog$ParentObserver`(private val dialog: FormErrorDialog) : DefaultLifecycleObserver {

    override fun onDestroy(owner: LifecycleOwner) {
        if (dialog.isShowing) dialog.dismiss()
        super.onDestroy(owner)
    }

}
