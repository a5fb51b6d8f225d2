/*
 * Shows a warning alert with the connecting-failed message and finishes the activity when the
 * dialog is dismissed.
 */
package consultation.chat.live

import ph.com.bellano.doctor.R
import ph.com.bellano.doctor.ui.communication.chat.live.ConsultationChatLiveActivity
import app.util2.DialogAndQueryHelper

class ConnectingFailedDialogJob(private val activity: ConsultationChatLiveActivity) {

    fun run() {

        DialogAndQueryHelper.createAlertDialog(activity, activity).apply {
            showWarning()
            setMessage(activity.getString(R.string.consultation_chat_message_connecting_failed))
            // Finishing on dismissal means closing the dialog also leaves this screen.
            setOnDismissCallback { activity.finish() }
            show()
        }
    }
}
