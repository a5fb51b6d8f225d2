/*
 * Reacts to each list of WorkInfo by showing an incoming-call dialog for the last running work
 * whose progress holds a patientId string, or dismissing any dialog when none qualifies. The
 * activity's incomingCallDialogFragment field and shownAppointmentId together record which dialog
 * is open and for which appointment.
 */
package ui.main.hooks

import androidx.core.os.bundleOf
import androidx.work.WorkInfo
import ph.com.bellano.doctor.ui.communication.incoming.IncomingCallDialogFragment
import ph.com.bellano.doctor.ui.main.MainActivity

class ActiveCallWorkObserver(private val activity: MainActivity) : Function1<List<WorkInfo>, Unit> {
    private var shownAppointmentId: String? = null
    override fun invoke(works: List<WorkInfo>) {
        // Most recent running work that reports a patient in its progress data
        val work = works.findLast {
            it.state == WorkInfo.State.RUNNING && it.progress.hasKeyWithValueOfType(
                "patientId",
                String::class.java,
            )
        }

        if (work != null) {
            val appointmentId = work.progress.getString("appointmentId").orEmpty()
            // The same call keeps its current dialog open.
            if (appointmentId == shownAppointmentId && activity.incomingCallDialogFragment != null) return
            // A dialog for a different appointment is dismissed before the new one takes its place
            // in the activity field.
            activity.incomingCallDialogFragment?.dismiss()
            val dialog = IncomingCallDialogFragment().apply {
                arguments = bundleOf("appointmentId" to appointmentId)
            }
            activity.incomingCallDialogFragment = dialog
            shownAppointmentId = appointmentId
            dialog.show(activity.supportFragmentManager, IncomingCallDialogFragment.TAG)
        } else {
            // With the id cleared, the next matching work always opens a fresh dialog.
            shownAppointmentId = null
            activity.incomingCallDialogFragment?.dismiss()
        }
    }
}
