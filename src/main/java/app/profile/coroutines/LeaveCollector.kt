/*
 * Streams paged data from the view model's pagedItems flow into the fragment's leave adapter.
 */
package app.profile.coroutines

import kotlinx.coroutines.flow.collectLatest
import ph.com.bellano.doctor.ui.main.profile.info.ProfileFragment

class LeaveCollector(private val fragment: ProfileFragment) {

    suspend fun collect() {
        // collectLatest cancels a still-suspended submitData when a newer snapshot arrives.
        fragment.viewModel.pagedItems().collectLatest {
            fragment.leaveAdapter.submitData(it)
        }
    }
}
