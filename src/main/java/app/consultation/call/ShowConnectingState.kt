/*
 * Replaces the timer text with the connecting message. Because it touches a view directly, it has
 * to be invoked on the main thread.
 */
package app.consultation.call

import ph.com.bellano.doctor.R
import ph.com.bellano.doctor.ui.communication.call.ConsultationCallActivity

class ShowConnectingState(
    private val activity: ConsultationCallActivity,
) {
    suspend operator fun invoke() {
        val activity = activity
        val viewBinding = activity.viewBinding
        viewBinding.timerTextView.setText(activity.getString(R.string.consultation_call_connecting))
    }

}
