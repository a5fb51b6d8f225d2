/*
 * Builds a paged specialization search for one keyword and feeds each page snapshot to the
 * fragment's adapter. It reaches the view model through the fragment, so that view model must be
 * available when collect runs.
 */
package app.refer.search

import androidx.lifecycle.viewModelScope
import androidx.paging.Pager
import androidx.paging.cachedIn
import app.coroutine.NetworkUtils.runOrDefault
import kotlinx.coroutines.launch
import ph.com.bellano.doctor.ui.refer.specialization.SearchSpecializationsPagingSource
import ph.com.bellano.doctor.ui.refer.specialization.ZendeTraSpecializationFragment
import ph.com.bellano.doctor.ui.refer.specialization.ZendeTraSpecializationViewModel

/** Searches specializations for [keyword] and hands the paged results to the fragment. */
class SearchKeywordCollector(
    private val fragment: ZendeTraSpecializationFragment,
    private val keyword: String,
) {

    /**
     * Suspends for as long as the paging flow keeps emitting, so the caller's coroutine stays busy
     * until it is cancelled, and each call builds a new Pager.
     */
    suspend fun collect() {

        val viewModel: ZendeTraSpecializationViewModel = fragment.viewModelDoctorSpecialization

        viewModel.viewModelScope.launch {
            runOrDefault(
                block = { viewModel.cmsRepository.getSpecialtyList() },
                defaultValue = emptyList()
            )
        }

        val cmsRepository = viewModel.cmsRepository
        // The null initial key lets the paging source pick its first page, and the lambda makes a
        // fresh paging source on each refresh. Because the flow is cached in the view model scope,
        // later collectors share loaded pages.
        Pager(viewModel.pagingConfig, null) {
            SearchSpecializationsPagingSource(cmsRepository, keyword)
        }.flow
            .cachedIn(viewModel.viewModelScope)
            .collect { pagingData ->
                fragment.adapter.submitData(pagingData)
            }
    }
}
