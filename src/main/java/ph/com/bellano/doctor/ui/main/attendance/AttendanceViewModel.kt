/*
 * Hilt view model for the attendance screen; it gives access to the data repository and a paging
 * setup of five items per page.
 */
package ph.com.bellano.doctor.ui.main.attendance

import androidx.lifecycle.ViewModel
import androidx.paging.PagingConfig
import app.data.sync.DataRepository
import dagger.hilt.android.lifecycle.HiltViewModel
import javax.inject.Inject

@HiltViewModel
class AttendanceViewModel @Inject constructor(
    val doctorRepository: DataRepository,
): ViewModel() {

    val pagingConfig = PagingConfig(pageSize = 5)
}
