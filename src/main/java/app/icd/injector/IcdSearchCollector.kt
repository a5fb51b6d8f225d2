/*
 * Builds a paging flow of ICD results for one query from the view model's repository, caches it in
 * the view model scope, and feeds the pages to a StateCollector.
 */
package app.icd.injector

import androidx.lifecycle.viewModelScope
import androidx.paging.Pager
import androidx.paging.cachedIn
import app.ui.state.StateCollector
import ph.com.bellano.doctor.ui.icd.IcdActivity

class IcdSearchCollector(
    private val activity: IcdActivity,
    private val query: String
) {
    suspend fun collect() {
        val viewModel = activity.viewModel
        val flow = Pager(
            viewModel.pagingConfig,
            pagingSourceFactory = { viewModel.appointmentRepository.getIcdPagingSource(query) }
        ).flow
            .cachedIn(viewModel.viewModelScope)
        flow.collect(StateCollector(activity, 20))
    }
}
