/*
 * Calls the adapter's refreshTimes once a minute, for as long as the calling coroutine runs.
 */
package consultation.chat.live

import java.util.concurrent.TimeUnit
import kotlinx.coroutines.delay
import ph.com.bellano.doctor.ui.communication.chat.live.ConsultationChatLiveActivity

class ChatAdapterRefreshJob(private val activity: ConsultationChatLiveActivity) {

    suspend fun run() {
        // Loops until the coroutine is cancelled, which happens at the delay call.
        while (true) {
            activity.adapter.refreshTimes()
            delay(TimeUnit.MINUTES.toMillis(1))
        }
    }
}
