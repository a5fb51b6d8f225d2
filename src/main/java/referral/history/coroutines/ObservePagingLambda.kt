/*
 * Starts the history fetch without waiting for it, then collects the repository's paged referral
 * items and submits each PagingData to the fragment's adapter.
 */
package referral.history.coroutines

import androidx.lifecycle.viewModelScope
import androidx.paging.cachedIn
import kotlinx.coroutines.flow.collectLatest
import kotlinx.coroutines.launch
import ph.com.bellano.doctor.ui.main.referral.history.ReferralHistoryFragment

class ObservePagingLambda(
    private val fragment: ReferralHistoryFragment
) {
    suspend operator fun invoke() {
        val viewModel = fragment.viewModel
        // The fetch is launched separately, so paging collection begins at once instead of after
        // the fetch.
        viewModel.viewModelScope.launch {
            FetchHistoryLambda(viewModel).invoke()
        }
        viewModel
            .doctorRepository
            .pagedItems(viewModel.pagingConfig, null)
            .cachedIn(viewModel.viewModelScope)
            .collectLatest(SubmitPagingDataLambda(fragment)::invoke)
    }
}
