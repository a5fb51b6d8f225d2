/*
 * Collects the fragment's view model events and hands each one to an AppointmentEventCollector
 * built with the fragment and code 1.
 */
package appointmentdetail

import appointments.AppointmentEventCollector
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.flow.asSharedFlow
import ph.com.bellano.doctor.ui.main.appointment.detail.AppointmentDetailFragment

class AppointmentDetailStateCollectorJob(
    private val fragment: AppointmentDetailFragment
) : suspend (CoroutineScope) -> Unit {
    /**
     * Collecting a SharedFlow never completes on its own, so this call suspends until the scope
     * running it is cancelled. The scope parameter itself is unused.
     */
    override suspend fun invoke(scope: CoroutineScope) {
        with(fragment) {
            viewModel
                .events
                .asSharedFlow()
                .collect(AppointmentEventCollector(this, 1))
        }
    }
}
