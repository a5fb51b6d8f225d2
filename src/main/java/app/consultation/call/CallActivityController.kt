/*
 * Handles the end-of-call flow and some call-screen UI updates for the consultation call activity
 * it wraps. finishCall chooses the activity result and whether a completion screen opens. The
 * other two methods post their work into the activity's lifecycle scope, so they run on its main
 * dispatcher and are dropped once that scope is cancelled.
 */
package app.consultation.call

import android.app.Activity
import chat5.AudioDeviceType
import androidx.lifecycle.lifecycleScope
import kotlinx.coroutines.launch
import ph.com.bellano.doctor.R
import ph.com.bellano.doctor.ui.communication.call.ConsultationCallActivity
import ph.com.bellano.doctor.ui.communication.call.ConsultationCallCompletedActivity

class CallActivityController(
    val activity: ConsultationCallActivity,
) {
    /**
     * A completed call always reports RESULT_OK, but only one whose encounter is done opens the
     * completed screen and sets callEnded. An incomplete call sets callEnded and reports
     * RESULT_CANCELED.
     */
    fun finishCall() {
        val activity = activity
        if (activity.viewModel.isCallCompleted) {
            if (activity.viewModel.isEncounterDone) {
                activity.callEnded = true
                activity.startActivity(ConsultationCallCompletedActivity.createIntent(activity, ""))
            }
            activity.setResult(Activity.RESULT_OK)
            activity.finish()
        } else {
            activity.callEnded = true
            activity.setResult(Activity.RESULT_CANCELED)
            activity.finish()
        }
    }

    fun switchAudioDevice(audioDeviceType: AudioDeviceType) {
        activity.lifecycleScope.launch { AudioRouteIconUpdate(activity, audioDeviceType)(this) }
    }

    fun showWaiting() {
        activity.lifecycleScope.launch {
            // The waiting text overwrites whatever status the timer view was showing, and the
            // message button is re-enabled in the same step.
            activity.viewBinding.timerTextView.setText(activity.getString(R.string.consultation_call_waiting))
            activity.viewBinding.messageImageView.isEnabled = true
        }
    }
}
