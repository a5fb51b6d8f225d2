/*
 * Loops forever, pushing Event.Tick into the view model's eventFlow about once a second; it stops
 * only when the calling coroutine is cancelled at a suspension point.
 */
package appointment

import kotlinx.coroutines.delay
import ph.com.bellano.doctor.ui.main.appointment.list.AppointmentViewModel
import ph.com.bellano.doctor.ui.main.appointment.list.Event

class AppointmentPoller(private val viewModel: AppointmentViewModel) {
    // Emits a tick every second, forever.
    suspend fun poll() {
        while (true) {
            viewModel.eventFlow.emit(Event.Tick)
            delay(1000)
        }
    }
}
