/*
 * Stateless action that dismisses whatever confirmation dialog it is given, so one shared instance
 * serves every caller.
 */
package app.consultation.call

import ph.com.bellano.doctor.common.dialog.ConfirmationDialogFragment

object DismissDialogAction : (ConfirmationDialogFragment) -> Unit {
    override fun invoke(dialog: ConfirmationDialogFragment) {
        dialog.dismiss()
    }
}
