/*
 * Shows one week of attendance starting at the fragment's selected date. It writes the date-range
 * label, starts a separate getAttendance call for that week, and then streams the paged history
 * into the fragment's adapter. load suspends while it collects. collectLatest cancels the work for
 * the previous PagingData whenever a new one arrives.
 */
package attendance

import androidx.lifecycle.viewModelScope
import androidx.paging.Pager
import androidx.paging.cachedIn
import app.coroutine.NetworkUtils
import kotlinx.coroutines.flow.collectLatest
import kotlinx.coroutines.launch
import app.mapping.LeavePagingFactory
import ph.com.bellano.doctor.R
import ph.com.bellano.doctor.ui.main.attendance.AttendanceHistoryFragment
import app.flow.ArticleStateFlowSource
import app.data.sync.SaveLeaveDaysLambda
import app.view.ViewUtils

class AttendanceHistoryLoader(private val fragment: AttendanceHistoryFragment) {

    suspend fun load() {
        val startDate = fragment.selectedDate

        // The range is seven days and includes both ends, so a start on the 1st gives an end on
        // the 7th.
        val endDate = startDate.plusDays(6)

        // The start label leaves out the year only when both ends fall in the same year; a week
        // running from late December into January shows the year on both ends.
        val startMonth = if(startDate.year == endDate.year) {
            ViewUtils.formatDate(startDate, FORMAT_1)
        }else {
            ViewUtils.formatDate(startDate, FORMAT_2)
        }

        val endMonth = ViewUtils.formatDate(endDate, FORMAT_2)
        fragment.binding!!.dateRangeTextView.text = fragment.getString(R.string.attendance_date_range, startMonth, endMonth)

        val viewModel = fragment.viewModel
        // This call is launched in viewModelScope, so it does not delay the paged collection below
        // and its result is not used here.
        viewModel.viewModelScope.launch {
            val repository = viewModel.doctorRepository
            NetworkUtils.runOrNull { repository.getAttendance(startDate, endDate) }
        }
        // cachedIn keeps the loaded pages in viewModelScope, so they are shared instead of
        // reloaded for each collector.
        val pagedResults = viewModel.doctorRepository.getAttendanceHistory(startDate, viewModel.pagingConfig)
                .cachedIn(viewModel.viewModelScope)

        pagedResults
        .collectLatest { fragment.adapter.submitData(it) }
    }

    companion object {
        const val FORMAT_1 = "MMM dd"
        const val FORMAT_2 = "MMM dd, yyyy"
    }
}
