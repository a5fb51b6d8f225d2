/*
 * Runnable that drives two once-per-second UI timers on ChatActivity, picked by mode. Mode 0 shows
 * how long the chat has been idle once the idle timeout has passed, and other modes show the
 * consultation's elapsed time. Each run reposts itself on its matching handler.
 */
package app.chat.ui

import android.view.View
import ph.com.bellano.doctor.ui.main.getstream.chat.ChatActivity

internal class ChatTimerRunnable(
    private val activity: ChatActivity,
    private val mode: Int,
) : Runnable {

    override fun run() {
        when (mode) {
            0 -> {
                if (System.currentTimeMillis() - ChatActivity.lastActivityTime > activity.idleTimeoutMillis) {
                    // Example: 125000 ms idle gives 125 s, shown as 02:05s.
                    val idleTimeSec = ((System.currentTimeMillis() - ChatActivity.lastActivityTime) / 1000).toInt()
                    val min = idleTimeSec / 60
                    val sec = idleTimeSec % 60
                    activity.viewBinding.idleTimerLayout.visibility = View.VISIBLE
                    activity.viewBinding.idleTimerText.text = String.format("%02d:%02ds", min, sec)
                }
                // The runnable reposts whether or not the banner was shown, so idle checking
                // continues until its callbacks are removed from the handler.
                activity.idleCheckHandler.postDelayed(this, 1000)
            }
            else -> {
                // Returning without a repost ends this loop, so it has to be posted again to
                // restart.
                if (!activity.timerRunning) return

                // If no start time is stored, the current time is used and the display reads
                // 00:00.
                val start = activity.sharedPreferences.getLong("start_time${activity.appointmentId}", System.currentTimeMillis())
                val elapsedTime = ((System.currentTimeMillis() - start) / 1000).toInt()

                val hours = elapsedTime / 3600
                val minutes = (elapsedTime % 3600) / 60
                val seconds = elapsedTime % 60

                val formattedTime =
                    if (hours > 0) {
                        "$hours hour"
                    } else {
                        // Once an hour has passed, only whole hours are shown: 3725 s reads "1
                        // hour".
                        String.format("%02d:%02d", minutes, seconds)
                    }

                activity.viewBinding.consultationTimerText.text = formattedTime

                activity.timerHandler.postDelayed(this, 1000)
            }
        }
    }
}
