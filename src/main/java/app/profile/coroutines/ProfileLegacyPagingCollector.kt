/*
 * Each call builds a paged history flow from the view model's repository with its large paging
 * config, caches it in the view model scope and submits the latest page set to the tax adapter.
 */
package app.profile.coroutines

import androidx.lifecycle.viewModelScope
import androidx.paging.cachedIn
import kotlinx.coroutines.flow.collectLatest
import ph.com.bellano.doctor.ui.main.profile.info.ProfileLegacyFragment

internal class ProfileLegacyPagingCollector(private val fragment: ProfileLegacyFragment) {
    suspend fun collect() {
        val model = fragment.viewModel
        model.doctorRepository.pagedHistory(model.largePagingConfig, 4).cachedIn(model.viewModelScope).collectLatest {
            fragment.taxAdapter.submitData(it)
        }
    }
}
