/*
 * Builds paged specialization results for a search keyword from the repository, 12 items a page.
 */
package ph.com.bellano.doctor.ui.refer.specialization

import androidx.lifecycle.ViewModel
import androidx.lifecycle.viewModelScope
import androidx.paging.Pager
import androidx.paging.PagingConfig
import androidx.paging.cachedIn
import cms.CmsRepository
import dagger.hilt.android.lifecycle.HiltViewModel
import javax.inject.Inject

@HiltViewModel
class ZendeTraSpecializationViewModel @Inject constructor(val cmsRepository: CmsRepository) :
    ViewModel() {
    val pagingConfig = PagingConfig(
        pageSize = 12
    )

    /**
     * Every call makes a new Pager and paging source, and cachedIn keeps that flow's loaded pages
     * in viewModelScope so its collectors share them instead of reloading.
     */
    fun search(keyword: String) = Pager(config = pagingConfig, pagingSourceFactory = {
        SearchSpecializationsPagingSource(
            cmsRepository, keyword
        )
    }).flow.cachedIn(viewModelScope)

}
