/*
 * Writes a caller-supplied status string into the timer view, the same view that the connecting
 * and waiting states overwrite.
 */
package app.consultation.call

import ph.com.bellano.doctor.ui.communication.call.ConsultationCallActivity

class ShowStatusText(
    private val activity: ConsultationCallActivity,
    private val status: String,
) {
    suspend operator fun invoke() {
        val activity = activity
        val viewBinding = activity.viewBinding
        viewBinding.timerTextView.setText(status)
    }

}
