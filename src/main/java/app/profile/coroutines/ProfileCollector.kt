package app.profile.coroutines

import app.model.DoctorStatistics
import kotlinx.coroutines.flow.FlowCollector
import ph.com.bellano.doctor.ui.main.profile.info.ProfileViewModel

/**
 * Hands the dashboard's loaded values to the view model: kinds 0 and 1 the statistics (cached
 * first, then remote), kind 2 the number of tax files (a null count reads as 0).
 */
class ProfileCollector(
    private val viewModel: ProfileViewModel,
    private val kind: Int
) : FlowCollector<Any?> {
    override suspend fun emit(value: Any?) {
        when (kind) {
            0, 1 -> viewModel.profileData.emit(value as DoctorStatistics)
            else -> {
                val count = (value as Int?) ?: 0
                viewModel.taxFileCountFlow.value = count
                viewModel.profileFlow.emit(ProfileViewModel.Event.TaxFileCount(count))
            }
        }
    }
}
