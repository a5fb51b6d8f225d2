package ph.com.bellano.doctor.ui.main.leave.history

import androidx.lifecycle.ViewModel
import androidx.lifecycle.viewModelScope
import androidx.paging.cachedIn
import androidx.paging.PagingConfig
import dagger.hilt.android.lifecycle.HiltViewModel
import app.data.sync.DataRepository
import javax.inject.Inject

@HiltViewModel
class LeaveHistoryViewModel @Inject constructor(
    val doctorRepository: DataRepository
) : ViewModel() {
    /**
     * Five items per page; by library default the first load fetches three pages, fifteen items.
     */
    val pagingConfig = PagingConfig(
        pageSize = 5
    )

    /**
     * The leave status this page lists ("" for all); set by the page before leaves is first read.
     */
    var type: String = ""

    /**
     * This page's leaves, paged from the stored records of its status.
     */
    val leaves by lazy { doctorRepository.pagedByStatus(type, pagingConfig, null).cachedIn(viewModelScope) }
}
