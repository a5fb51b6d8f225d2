package app.profile.coroutines

import ph.com.bellano.doctor.ui.main.profile.info.ProfileViewModel

class ProfileStatisticsCollector(private val viewModel: ProfileViewModel) {

    suspend fun collect() {
        // Suspends while doctorStatistic keeps emitting; each value goes to ProfileCollector.
        viewModel.authRepository.doctorStatistic.collect(ProfileCollector(viewModel, 1))
    }
}
