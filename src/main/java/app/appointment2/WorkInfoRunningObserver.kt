/*
 * Reacts to each new list of WorkInfo entries by driving the fragment's swipe-refresh spinner. It
 * shows the spinner while any work is running, unless the view model's isSilentRefresh is set, and
 * refreshes every tab once nothing is running.
 */
package app.appointment2

import androidx.work.WorkInfo
import ph.com.bellano.doctor.ui.main.appointment.main.AppointmentMainFragment

class WorkInfoRunningObserver(
    private val fragment: AppointmentMainFragment,
) : Function1<List<WorkInfo>, Unit> {

    override fun invoke(workInfoList: List<WorkInfo>) {
        // find returns the first running entry or null, so the comparison is true exactly when
        // some entry is running; an empty list yields null and false.
        val isSyncRunning = workInfoList
            .find { it.state == WorkInfo.State.RUNNING }
            ?.state == WorkInfo.State.RUNNING
        val isUserInitiatedRefresh = fragment.viewModel.isSilentRefresh
        fragment.binding.swipeRefreshLayout.isRefreshing = isSyncRunning && !isUserInitiatedRefresh
        if (!isSyncRunning) {
            // Runs on every emission without running work, including an empty list, so repeated
            // updates refresh the tabs repeatedly.
            fragment.refreshAllTabs()
        }
    }
}
