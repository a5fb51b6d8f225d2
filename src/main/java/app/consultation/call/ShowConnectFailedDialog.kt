/*
 * Shows a warning dialog with the connection-failed message. When it is dismissed, control passes
 * to the action handler with code 1, while the microphone-permission warning uses code 0.
 */
package app.consultation.call

import app.util2.DialogAndQueryHelper
import ph.com.bellano.doctor.R
import ph.com.bellano.doctor.ui.communication.call.ConsultationCallActivity

class ShowConnectFailedDialog(
    private val activity: ConsultationCallActivity,
) {
    suspend operator fun invoke() {
        val activity = activity
        val dialog = DialogAndQueryHelper.createAlertDialog(activity, activity)
        dialog.showWarning()
        dialog.setMessage(activity.getString(R.string.consultation_call_connecting_failed))
        dialog.setOnDismissCallback(ConsultationCallActionHandler(activity,  1))
        dialog.show()
    }

}
