/*
 * Loads the selected day's appointments from local storage as paged data and hands each emitted
 * PagingData to the calendar adapter through a type 0 collector.
 */
package app.calendar2

import androidx.lifecycle.viewModelScope
import androidx.paging.cachedIn
import app.data.local.AppointmentLocalDataSource
import app.data.local.MixedPagingSourceFactory
import kotlinx.coroutines.CoroutineScope
import ph.com.bellano.doctor.ui.main.calendar.CalendarFragment

class PagedAppointmentsLoader(private val fragment: CalendarFragment) : suspend (CoroutineScope) -> Unit {

    override suspend fun invoke(scope: CoroutineScope) {
        // With no selected date, nothing is loaded.
        fragment.selectedDate?.let { selectedDate ->
            fragment.viewModel.apply {
                // The same otherUserId is used here as in the count query.
                val appointmentNonDoctorId = authRepository.currentUser.otherUserId
                val localDate = selectedDate
                val startDateTime = localDate.atStartOfDay()
                // The window ends at 23:59:59, the same end used for the
                // counts.
                val endDateTime = localDate.atTime(23, 59, 59)
                // cachedIn keeps loaded pages in viewModelScope so they can be reused across
                // collections, but each invoke still builds a new pager.
                val appointmentsPager = AppointmentLocalDataSource.createPager(
                    pagingConfig = pagingConfig,
                    pagingSourceFactory = MixedPagingSourceFactory(0, appointmentRepository.localDataSource, startDateTime, endDateTime, appointmentNonDoctorId),
                ).cachedIn(viewModelScope)

                // Suspends while the pager emits, and each emission is submitted to the adapter.
                appointmentsPager.collect(
                    CalendarFlowCollector(fragment, 0),
                )
            }
        }
    }

}
