/*
 * A click handler usable wherever a (View) -> Unit is expected; invoking it finishes the given
 * completed-call activity and ignores the clicked view.
 */
package app.consultation.call

import android.view.View
import ph.com.bellano.doctor.ui.communication.call.ConsultationCallCompletedActivity

class FinishActivityClickListener(
    val activity: ConsultationCallCompletedActivity,
    val variant: Int
) : (View) -> Unit {
    override fun invoke(it: View) {
        // Every variant closes the screen.
        when (variant) {
            0 -> activity.finish()
            else -> activity.finish()
        }
    }
}
