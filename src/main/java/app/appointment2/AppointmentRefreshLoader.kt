/*
 * Clears the auth repository's stored data, then refreshes it, as two sequential suspending calls.
 */
package app.appointment2

import ph.com.bellano.doctor.ui.main.appointment.main.AppointmentMainViewModel

class AppointmentRefreshLoader(private val viewModel: AppointmentMainViewModel) {
    suspend fun load() {
        viewModel.authRepository.clearStoredData()
        viewModel.authRepository.refreshData()
    }
}
