/*
 * Streams the tax history pages into the fragment's adapter, caching them in the view model scope.
 */
package app.tax.coroutines

import androidx.lifecycle.viewModelScope
import androidx.paging.cachedIn
import kotlinx.coroutines.flow.collectLatest
import ph.com.bellano.doctor.ui.main.tax.TaxListFragment

internal suspend fun TaxListFragment.collectTaxPaging() {
    viewModel.run {
        doctorRepository.pagedHistory(pagingConfig, null)
            .cachedIn(viewModelScope)
            .collectLatest {
                fileAdapter.submitData(it)
            }
    }
}
