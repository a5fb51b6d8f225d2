/*
 * Feeds paged history from the view model's repository into the fragment's tax adapter, suspending
 * for as long as it collects.
 */
package app.profile.coroutines

import androidx.lifecycle.viewModelScope
import androidx.paging.cachedIn
import kotlinx.coroutines.flow.collectLatest
import ph.com.bellano.doctor.ui.main.profile.info.ProfileFragment

class PagingDataLoader(private val fragment: ProfileFragment) {

  suspend fun load() {
    // cachedIn keeps loaded pages in the view model scope, and collectLatest cancels a pending
    // submitData when a newer PagingData arrives.
    fragment.viewModel.doctorRepository.pagedHistory(
      fragment.viewModel.largePagingConfig,
      4
    )
      .cachedIn(fragment.viewModel.viewModelScope)
      .collectLatest { fragment.taxAdapter.submitData(it) }
  }
}
