/*
 * Builds a StatisticSyncFlow over the view model's repository and collects its statistics into a
 * ProfileCollector made with the view model and 1.
 */
package app.profile.coroutines

import app.data.sync.StatisticSyncFlow
import ph.com.bellano.doctor.ui.main.profile.info.ProfileViewModel

class ProfileStatisticsCollector(private val viewModel: ProfileViewModel) {

    suspend fun collect() {
        // Suspends until the statistics flow ends or the caller is cancelled.
        StatisticSyncFlow(viewModel.doctorRepository).statistics.collect(ProfileCollector(viewModel, 1))
    }
}
