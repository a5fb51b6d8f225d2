package app.calendar2

import androidx.paging.PagingData
import kotlinx.coroutines.flow.FlowCollector
import ph.com.bellano.doctor.data.model.Appointment
import ph.com.bellano.doctor.ui.main.calendar.CalendarFragment

// Type 0 submits paged appointments to the adapter; any other type refreshes the calendar on count updates.
class CalendarFlowCollector(private val fragment: CalendarFragment, private val flowType: Int) : FlowCollector<Any> {
    override suspend fun emit(value: Any) {
        when (flowType) {
            // This cast is unchecked, so type 0 must only receive PagingData<Appointment>.
            0 -> fragment.adapter.submitData(value as PagingData<Appointment>)
            else -> {
                // Values other than count updates are ignored.
                when (value) {
                    is AppointmentCountByDateViewState -> fragment.refreshVisibleDays()
                }
            }
        }
    }

}
