package ph.com.bellano.doctor.ui.main.leave.history

import androidx.lifecycle.ViewModel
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
}
