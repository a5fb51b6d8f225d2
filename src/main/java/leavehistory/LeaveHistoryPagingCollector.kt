package leavehistory

import androidx.lifecycle.viewModelScope
import androidx.paging.cachedIn
import kotlinx.coroutines.flow.collectLatest
import ph.com.bellano.doctor.ui.main.leave.history.LeaveHistoryFragment

// Pages the leave history for the "type" argument and feeds each page set to the adapter.
suspend fun LeaveHistoryFragment.collectLeaveHistoryPaging() {
    // A missing arguments bundle or "type" key yields an empty type string.
    val type = arguments?.getString("type") ?: ""
    viewModel.doctorRepository.pagedByStatus(type, viewModel.pagingConfig, null).cachedIn(viewModel.viewModelScope)
        .collectLatest {
            // collectLatest cancels a pending submission when a newer page set arrives.
            adapter.submitData(it)
        }
}
