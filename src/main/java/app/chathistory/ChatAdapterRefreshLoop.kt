/*
 * Calls the fragment adapter's refreshTimes at once and then every 60,000 ms, looping until
 * cancellation interrupts the delay.
 */
package app.chathistory

import java.util.concurrent.TimeUnit
import kotlinx.coroutines.delay
import ph.com.bellano.doctor.ui.communication.chat.history.ConsultationChatHistoryFragment

class ChatAdapterRefreshLoop constructor(private val fragment: ConsultationChatHistoryFragment) {
    suspend operator fun invoke() {
        // Set up the periodic refresh
        while (true) {
            fragment.adapter.refreshTimes()
            delay(TimeUnit.MINUTES.toMillis(1))
        }
    }
}
