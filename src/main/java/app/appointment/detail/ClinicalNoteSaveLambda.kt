/*
 * Runs the final action of the clinical note screen. Type 0 opens the finalize dialog, and any
 * other type leaves the screen and reports success.
 */
package app.appointment.detail

import android.content.Intent
import android.view.View
import ph.com.bellano.doctor.R
import ph.com.bellano.doctor.ui.clinicalnote.ClinicalNoteActivity
import ph.com.bellano.doctor.ui.clinicalnote.ClinicalNoteActivity.Companion.showFinalizeConsultationDialog
import ph.com.bellano.doctor.ui.communication.call.ConsultationCallActivity
import ph.com.bellano.doctor.ui.communication.call.ConsultationCallCompletedActivity

class ClinicalNoteSaveLambda(
    private val activity: ClinicalNoteActivity,
    private val type: Int
) : () -> Unit {

    private fun execute() {
        if (this.type != 0) {
            // Uses the manual-save message only when the save button is visible, and otherwise
            // passes an empty message. Only the path without an active call reads it.
            val saveMessage = if (activity.viewBinding.saveButton.visibility == View.VISIBLE) activity.getString(R.string.clinical_notes_manual_save_complete) else ""
            // With an active call, the call screen is started with both end-call flags set.
            // Without one, the completed screen receives the save message.
            if (activity.intent.getBooleanExtra(
                    "EXTRA_HAS_ACTIVE_CALL",
                    false
                )
            ) {
                val appointmentId = activity.appointmentId
                val intent = Intent(activity, ConsultationCallActivity::class.java)
                intent.putExtra("EXTRA_APPOINTMENT_ID", appointmentId)
                intent.putExtra("EXTRA_END_CALL", true)
                intent.putExtra("EXTRA_END_CALL_IS_FINALIZED", true)
                activity.startActivity(intent)
            } else {
                activity.startActivity(ConsultationCallCompletedActivity.createIntent(activity, saveMessage))
            }

            // -1 is RESULT_OK. It is set before finish so that the calling screen receives it.
            activity.setResult(-1)
            activity.finish()
        } else {
            activity.showFinalizeConsultationDialog()
        }
    }

    override fun invoke() {
        // Both branches call execute, which branches on type itself.
        if (this.type != 0) {
            this.execute()
        } else {
            this.execute()
        }
    }
}
