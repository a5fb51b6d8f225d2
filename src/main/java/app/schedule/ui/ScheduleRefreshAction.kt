/*
 * Clears the auth repository's stored data, then asks the repository to refresh it, in that order.
 */
package app.schedule.ui

import ph.com.bellano.doctor.ui.main.schedule.ScheduleViewModel

class ScheduleRefreshAction(
    val viewModel: ScheduleViewModel
) {
    suspend fun refresh() {
        viewModel.authRepository.clearStoredData()
        viewModel.authRepository.refreshData()
    }
}
