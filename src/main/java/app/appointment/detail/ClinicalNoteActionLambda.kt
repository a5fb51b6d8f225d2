/*
 * Turns a click or callback into an action on the clinical note screen, chosen by the type code
 * fixed at construction. Codes 0 and 1 expect a Boolean and open dialogs. Every other code expects
 * a View and goes to onClick, which either adds an item through the activity's note fragment or
 * opens the referral screen. Nothing is kept between calls.
 */
package app.appointment.detail

import android.content.Intent
import android.view.View
import ph.com.bellano.doctor.ui.clinicalnote.ClinicalNoteActivity
import ph.com.bellano.doctor.ui.refer.ReferConsultationActivity

class ClinicalNoteActionLambda(
    private val activity: ClinicalNoteActivity,
    private val type: Int
) : Function1<Any?, Unit> {

    /**
     * Maps the type to an action: 2 is lab request, 3 prescription, 4 medical certificate, 5
     * diagnosis and 6 attachment. Any other value, such as 7 or -1, starts the referral screen.
     */
    fun onClick(view: View) {
        if (this.type != 2) {
            if (this.type != 3) {
                if (this.type != 4) {
                    if (this.type != 5) {
                        if (this.type != 6) {
                            val appointmentId = activity.appointmentId
                            val intent = Intent(this.activity, ReferConsultationActivity::class.java)
                            intent.putExtra("EXTRA_APPOINTMENT_ID", appointmentId)
                            activity.startActivity(intent)
                        } else {
                            // When noteFragment is null, the safe call skips the action without
                            // any error. The same holds in each fragment branch below.
                            val clinicalNoteFragment = activity.noteFragment
                            clinicalNoteFragment?.addAttachment()
                        }
                    } else {
                        val clinicalNoteFragment = activity.noteFragment
                        clinicalNoteFragment?.addDiagnosis()
                    }
                } else {
                    val clinicalNoteFragment = activity.noteFragment
                    clinicalNoteFragment?.addMedicalCertificate()
                }
            } else {
                val clinicalNoteFragment = activity.noteFragment
                clinicalNoteFragment?.addPrescription()
            }
        } else {
            val clinicalNoteFragment = activity.noteFragment
            clinicalNoteFragment?.addLabRequest()
        }
    }

    override fun invoke(obj: Any?) {
        if (this.type != 0) {
            if (this.type != 1) {
                // Any type other than 0 or 1 needs a View argument, or the cast throws
                // ClassCastException.
                onClick(obj as View)
            } else {
                // Only type 1 reaches here, so the check below passes. A true argument opens the
                // finalize dialog and false calls showElneRoDialog.
                val booleanValue = obj as Boolean
                if (this.type != 0) {
                    if (booleanValue) {
                        ClinicalNoteActivity.showFinalizeConsultationDialog(activity)
                    } else {
                        ClinicalNoteActivity.showElneRoDialog(activity)
                    }
                } else if (booleanValue) {
                    ClinicalNoteActivity.showJaltaTroDialog(activity)
                }
            }
        } else {
            // Only type 0 reaches here, so the check below fails and the else-if runs. A true
            // argument calls showJaltaTroDialog and false does nothing. A non-Boolean argument
            // makes the cast throw.
            val booleanValue = obj as Boolean
            if (this.type != 0) {
                if (booleanValue) {
                    ClinicalNoteActivity.showFinalizeConsultationDialog(activity)
                } else {
                    ClinicalNoteActivity.showElneRoDialog(activity)
                }
            } else if (booleanValue) {
                ClinicalNoteActivity.showJaltaTroDialog(activity)
            }
        }
    }
}
