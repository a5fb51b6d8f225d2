/*
 * Configures the calendar view and wires its callbacks. It sets the day layout, the month range
 * with weeks starting on Sunday, and today as the selected and shown date. It starts the paged
 * appointment load, then sizes tall cells, scrolls to today and installs the binders. Month
 * scrolling goes to CalendarFragmentLambda kind 5, and the previous and next images go to kinds 1
 * and 2.
 */
package app.calendar2

import androidx.lifecycle.lifecycleScope
import app.view.ViewUtils
import com.kizitonwose.calendarview.utils.Size
import java.time.DayOfWeek
import kotlinx.coroutines.launch
import ph.com.bellano.doctor.R
import ph.com.bellano.doctor.ui.main.calendar.CalendarFragment

class CalendarSetupCoroutine(private val fragment: CalendarFragment) {

    suspend fun execute() {
        val resourceBinding = fragment.binding
        resourceBinding.calendarView.dayViewResource = R.layout.item_calendar_day
        val setupBinding = fragment.binding
        val calendarView = setupBinding.calendarView
        val startMonth = fragment.startMonth
        val endMonth = fragment.endMonth
        calendarView.setup(startMonth, endMonth, DayOfWeek.SUNDAY)
        val today = fragment.dateToday
        fragment.selectedDate = today
        val dateBinding = fragment.binding
        dateBinding.selectedDateTextView.setText(today.format(fragment.dateFormatter))
        val todayBinding = fragment.binding
        val todayTextView = todayBinding.todayTextView
        todayTextView.setVisibility(0)
        // The paged load runs in the view lifecycle scope, so it is cancelled when the fragment's
        // view is destroyed; launch returns at once and setup continues.
        fragment.viewLifecycleOwner.lifecycleScope.launch {
            PagedAppointmentsLoader(fragment).invoke(this)
        }
        val configBinding = fragment.binding
        val configuredView = configBinding.calendarView
        // One row: the calendar opens on the week view.
        configuredView.maxRowCount = 1
        val daySizeBinding = fragment.binding
        val sizedView = daySizeBinding.calendarView
        val measureBinding = fragment.binding
        // The view must already be measured here, since an unmeasured view reports width 0, which
        // gives 0 by 0 cells. Width 700 gives 100 by 130.
        val dayWidth = measureBinding.calendarView.getMeasuredWidth() / 7
        sizedView.daySize = Size(dayWidth, (dayWidth * 0.3).toInt() + dayWidth)
        val scrollBinding = fragment.binding
        val scrolledView = scrollBinding.calendarView
        scrolledView.scrollToDate(today)
        val headerBinding = fragment.binding
        headerBinding.calendarView.monthHeaderBinder = DayViewBinder(fragment)
        val headerReadBinding = fragment.binding
        headerReadBinding.calendarView.monthHeaderBinder
        val dayBinderBinding = fragment.binding
        dayBinderBinding.calendarView.dayBinder = DayViewBinder(fragment)
        val scrollListenerBinding = fragment.binding
        scrollListenerBinding.calendarView.monthScrollListener = { CalendarFragmentLambda(fragment, 5).invoke(it) }
        val previousBinding = fragment.binding
        val previousMonthImageView = previousBinding.previousMonthImageView
        ViewUtils.setClickListener(previousMonthImageView, { CalendarFragmentLambda(fragment, 1).invoke(it) })
        val nextBinding = fragment.binding
        val nextMonthImageView = nextBinding.nextMonthImageView
        ViewUtils.setClickListener(nextMonthImageView, { CalendarFragmentLambda(fragment, 2).invoke(it) })
    }
}
