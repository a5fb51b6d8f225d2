/*
 * Suspending refresh that has the view model's repository insert records through
 * NetworkUtils.runOrNull.
 */
package leavehistory

import app.coroutine.NetworkUtils
import ph.com.bellano.doctor.ui.main.leave.history.LeaveHistoryMainViewModel

// Loads the first page of up to 1000 records.
suspend fun LeaveHistoryMainViewModel.refreshLeaveHistoryMain() {
        // The call's result is discarded, so callers receive no outcome.
        NetworkUtils.runOrNull(
            block = {
                doctorRepository.insertRecords(
                    page = 1,
                    loadSize = 1000
                )
            }
        )
    }
