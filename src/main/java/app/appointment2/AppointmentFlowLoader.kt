/*
 * Feeds each user emitted by the auth repository's flow into AppointmentStateCollector, suspending
 * until collection ends.
 */
package app.appointment2

import ph.com.bellano.doctor.ui.main.appointment.main.AppointmentMainViewModel

class AppointmentFlowLoader(private val viewModel: AppointmentMainViewModel) {
    suspend fun load() {
        viewModel.authRepository.getUserFlow()
            .collect(AppointmentStateCollector(viewModel, 3))
    }
}
