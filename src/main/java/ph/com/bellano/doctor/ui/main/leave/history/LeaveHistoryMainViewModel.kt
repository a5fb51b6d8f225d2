/*
 * Hilt-provided view model for the leave-history main page; its one suspend call returns whatever
 * refreshLeaveHistoryMain returns, so callers need a coroutine to use it.
 */
package ph.com.bellano.doctor.ui.main.leave.history

import androidx.lifecycle.ViewModel
import dagger.hilt.android.lifecycle.HiltViewModel
import app.data.sync.DataRepository
import javax.inject.Inject
import leavehistory.refreshLeaveHistoryMain

@HiltViewModel
class LeaveHistoryMainViewModel @Inject constructor(
    val doctorRepository: DataRepository
) : ViewModel() {
    suspend fun fetchLeaveRequests() = refreshLeaveHistoryMain()
}
