/*
 * Single stateless callback that dismisses whichever confirmation dialog it is given.
 */
package app.chat.ui

import ph.com.bellano.doctor.common.dialog.ConfirmationDialogFragment

object DialogDismissAction : Function1<ConfirmationDialogFragment, Unit> {

    override fun invoke(dialog: ConfirmationDialogFragment) {
        dialog.dismiss()
    }
}
