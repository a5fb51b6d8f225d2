/*
 * Acts on a click in the incoming-call dialog by starting an activity or sending a broadcast built
 * from the fragment's appointment id, then closing the dialog. The kind given at construction
 * picks the branch. The fragment must still be attached, since requireContext and requireActivity
 * throw otherwise.
 */
package app.hilt.incoming

import android.view.View
import ph.com.bellano.doctor.receiver.DeclinePatientCallRequestReceiver
import ph.com.bellano.doctor.ui.communication.call.ConsultationCallActivity
import ph.com.bellano.doctor.ui.communication.incoming.IncomingCallDialogFragment
import ph.com.bellano.doctor.ui.main.getstream.chat.ChatActivity

class IncomingCallActionHandler(
    private val fragment: IncomingCallDialogFragment,
    private val kind: Int,
) : (View) -> Unit {

    @Override
    override fun invoke(view: View) {
        handleClick(view)
    }

    fun handleClick(view: View) {
        // Kind 0 opens chat when consultType is "chat" and a call screen otherwise; every other
        // kind broadcasts a decline intent.
        when (kind) {
            // The comparison is exact and case-sensitive, so "Chat" or any other value leads to
            // the call screen.
            0 -> if (fragment.consultType == "chat") {
                val context = fragment.requireContext()
                val intent = ChatActivity.createChatIntent(
                    fragment.requireContext(),
                    fragment.appointmentId,
                    fragment.patientName,
                    true,
                    true,
                )
                context.startActivity(intent)
            } else {
                val activity = fragment.requireActivity()
                val intent = ConsultationCallActivity.createCallIntent(activity, fragment.appointmentId)
                fragment.startActivity(intent)
            }
            else -> fragment.requireActivity().sendBroadcast(
                DeclinePatientCallRequestReceiver.newInstance(
                    fragment.requireContext(),
                    fragment.appointmentId,
                ),
            )
        }
        // Dismissal follows every branch, so the dialog closes whichever action ran.
        fragment.dismiss()
    }
}
