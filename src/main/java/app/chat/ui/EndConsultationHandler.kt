/*
 * Callback for ending a consultation, with its behaviour chosen by mode. Mode 0 ignores its input
 * and shows a confirmation dialog. Other modes treat the input as a chat event and close the
 * activity when it is a consultation-ended event.
 */
package app.chat.ui

import app.callback.ActionLambda
import app.util.loggerTagFor
import messageactions.ChatEvent
import messageactions.ConsultationEndedEvent
import ph.com.bellano.doctor.R
import ph.com.bellano.doctor.common.dialog.ConfirmationDialogFragment
import ph.com.bellano.doctor.ui.main.getstream.chat.ChatActivity

internal class EndConsultationHandler(
    private val activity: ChatActivity,
    private val mode: Int,
) : Function1<Any?, Unit> {

    override fun invoke(input: Any?) {
        when (mode) {
            0 -> {
                // The appointment id is read when the dialog is built and given to the
                // positive-button ActionLambda.
                val aid = activity.appointmentId
                val fragment = ConfirmationDialogFragment.newInstance()
                fragment.setTitle(activity.getString(R.string.end_consultation))
                fragment.setMessage(activity.getString(R.string.consultation_chat_end_chat_confirmation_description))
                fragment.setPositiveButton(
                    activity.getString(R.string.consultation_call_end_call_confirmation_proceed),
                    ActionLambda(11, activity, aid),
                )
                fragment.setNegativeButton(
                    activity.getString(R.string.edocs_confirmation_back),
                    DialogDismissAction,
                )
                fragment.show(activity.supportFragmentManager, loggerTagFor(ConfirmationDialogFragment))
            }
            else -> {
                // The cast throws on non-ChatEvent input, and events of other types are ignored.
                if ((input as ChatEvent) is ConsultationEndedEvent) {
                    activity.finish()
                }
            }
        }
    }
}
