/*
 * Feeds paged leave data from the view model into the fragment's leave adapter; collectLatest
 * cancels a pending submission when newer data arrives.
 */
package app.profile.coroutines

import kotlinx.coroutines.flow.collectLatest
import ph.com.bellano.doctor.ui.main.profile.info.ProfileLegacyFragment

internal class LeaveFlowCollector(private val fragment: ProfileLegacyFragment) {
    suspend fun collect(): Unit = fragment.viewModel.pagedItems().collectLatest {
        fragment.leaveAdapter.submitData(it)
    }
}
