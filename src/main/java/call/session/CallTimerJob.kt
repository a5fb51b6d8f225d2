/*
 * Runs the call clock: each second while timerRunning holds, it shows elapsedSeconds as HH:MM:SS
 * on the call activity, then increments the count.
 */
package call.session

import androidx.lifecycle.lifecycleScope
import app.calling.ConsultationCallViewModel2
import app.consultation.call.ShowStatusText
import kotlinx.coroutines.delay
import kotlinx.coroutines.launch
import java.util.Locale
import ph.com.bellano.doctor.ui.communication.call.ConsultationCallActivity

class CallTimerJob(private val owner: CallMediaController) {
    suspend fun run() {
        while (owner.timerRunning) {
            owner.callUi?.let {
                val hours = owner.elapsedSeconds / 3600
                val minutes = (owner.elapsedSeconds % 3600) / 60
                val seconds = owner.elapsedSeconds % 60
                // For 3725 seconds: 1 hour, 2 minutes, 5 seconds, shown as 01:02:05.
                val text = String.format(Locale.getDefault(), "%02d:%02d:%02d", hours, minutes, seconds)
                val activity = (owner as ConsultationCallViewModel2).activity as ConsultationCallActivity
                activity.lifecycleScope.launch { ShowStatusText(activity, text)() }
            }
            // Advances even when callUi is null; only the display is skipped.
            owner.elapsedSeconds++
            delay(1000)
        }
    }
}
