/*
 * Holds the calendar screen's event handlers. invoke dispatches on kind and casts its argument to
 * the type that kind needs, and the button kinds go through onClick. Navigation and the mode
 * toggle read hasSixRows() to tell whether the six-row month layout or the one-row week layout is
 * active. They size day cells from the calendar's measured width divided by seven. A month scroll
 * updates the header, resizes cells, launches an appointment-count load for the visible range and
 * reselects a date through selectDate. The toggle sets isDateSelected, which makes month-scroll
 * callbacks do nothing while it stays true.
 */
package app.calendar2

import android.animation.ValueAnimator
import android.view.View
import androidx.lifecycle.viewModelScope
import androidx.paging.CombinedLoadStates
import androidx.paging.LoadState
import app.consultation.call.AnimatorCallbackListener
import com.kizitonwose.calendarview.model.CalendarMonth
import com.kizitonwose.calendarview.utils.Size
import java.time.YearMonth
import java.time.LocalDate
import java.time.temporal.TemporalAdjusters
import kotlinx.coroutines.launch
import ph.com.bellano.doctor.ui.main.calendar.CalendarFragment

/**
 * Callbacks of [CalendarFragment], chosen by [kind]: 0 load states, 1 previous, 2 next,
 * 3 appointment count of a date, 4 date picked, 5 month scrolled, others the mode toggle.
 */
class CalendarFragmentLambda(val fragment: CalendarFragment, val kind: Int) : Function1<Any?, Any?> {

    /**
     * Kinds 1 and 2 are the arrow buttons, and every other kind runs the layout toggle. Each arrow
     * path does nothing when the calendar has no matching visible month or day.
     */
    fun onClick(view: View) {
        when (kind) {
            1 -> {
                val defaultPosition = CalendarFragment.DEFAULT_POSITION
                // The month layout smooth-scrolls one month back from the first visible month. The
                // week layout jumps to the day before the first visible day.
                if (fragment.hasSixRows()) {
                    val binding = fragment.binding
                    val monthItem = binding.calendarView.findFirstVisibleMonth()
                    if (monthItem != null) {
                        val monthBinding = fragment.binding
                        val calendarView = monthBinding.calendarView
                        val yearMonth = monthItem.yearMonth
                        val month = yearMonth.minusMonths(1L)
                        calendarView.smoothScrollToMonth(month)
                    }
                } else {
                    val binding = fragment.binding
                    val dayItem = binding.calendarView.findFirstVisibleDay()
                    if (dayItem != null) {
                        val dayDate = dayItem.date
                        if (dayDate != null) {
                            val date = dayDate.minusDays(1L)
                            if (date != null) {
                                val dayBinding = fragment.binding
                                dayBinding.calendarView.scrollToDate(date)
                            }
                        }
                    }
                }
                return
            }
            2 -> {
                val defaultPosition = CalendarFragment.DEFAULT_POSITION
                // Forward mirrors backward, but the week layout steps from the last visible day,
                // so the day just after the shown week is scrolled to.
                if (fragment.hasSixRows()) {
                    val binding = fragment.binding
                    val monthItem = binding.calendarView.findFirstVisibleMonth()
                    if (monthItem != null) {
                        val monthBinding = fragment.binding
                        monthBinding.calendarView.smoothScrollToMonth(monthItem.yearMonth.plusMonths(1))
                    }
                } else {
                    val binding = fragment.binding
                    val dayItem = binding.calendarView.findLastVisibleDay()
                    if (dayItem != null) {
                        val dayDate = dayItem.date
                        if (dayDate != null) {
                            val date = dayDate.plusDays(1L)
                            if (date != null) {
                                val dayBinding = fragment.binding
                                dayBinding.calendarView.scrollToDate(date)
                            }
                        }
                    }
                }
                return
            }
            else -> {
                // Animates the calendar height between the one-week and the six-week layout
                fragment.isDateSelected = true
                val binding = fragment.binding
                // The toggle image is disabled for the animation. isDateSelected, set above, makes
                // kind-5 month-scroll callbacks skip their work while the height changes.
                binding.calendarImageView.setEnabled(false)
                val monthMode = fragment.hasSixRows()
                val widthBinding = fragment.binding
                // Cells are one seventh of the measured width, and tall cells add 30 percent,
                // truncated. For example, width 700 gives dayWidth 100 and tallDayHeight 130.
                val dayWidth = widthBinding.calendarView.getMeasuredWidth() / 7
                val tallDayHeight = dayWidth + (dayWidth * 0.3).toInt()
                // Rows keep the current mode's cell height, and selectedIndex is added once as
                // extra height. Example: month mode, width 700, selectedIndex 20 gives rowHeight
                // 130, monthHeight 780+20=800 and weekHeight 150, so the animation runs from 800
                // down to 150.
                val rowHeight = if (monthMode) tallDayHeight else dayWidth
                val extraHeight = fragment.selectedIndex
                val weekHeight = rowHeight + extraHeight
                val monthHeight = rowHeight * 6 + extraHeight
                val startHeight = if (monthMode) monthHeight else weekHeight
                val endHeight = if (!monthMode) monthHeight else weekHeight
                val date = fragment.selectedDate ?: fragment.dateToday
                // Whole-pixel heights are animated over 400 ms. CalendarModeAnimatorListener gets
                // the mode at start, both cell sizes and the date to show, and
                // AnimatorCallbackListener is added before it.
                val animator = ValueAnimator.ofInt(startHeight, endHeight)
                animator.addUpdateListener {
                    // Each frame gives the calendar the animated height.
                    val params = fragment.binding.calendarView.layoutParams
                    params.height = it.animatedValue as Int
                    // Assigning layoutParams back makes the view request a new layout; changing
                    // params.height alone would not resize it.
                    fragment.binding.calendarView.layoutParams = params
                }
                animator.addListener(AnimatorCallbackListener(fragment, 1))
                animator.addListener(CalendarModeAnimatorListener(monthMode, fragment, dayWidth, tallDayHeight, date, dayWidth))
                animator.setDuration(400L)
                animator.start()
                return
            }
        }
    }

    /**
     * A mismatched argument type throws ClassCastException. Kind 3 returns a count, and every
     * other kind returns Unit.
     */
    override fun invoke(p1: Any?): Any? {
        when (kind) {
            0 -> {
                val states = p1 as CombinedLoadStates
                // Only a finished source refresh is judged; while loading or after an error, the
                // placeholder keeps its current visibility.
                if (states.source.refresh is LoadState.NotLoading) {
                    // The placeholder shows only when paging has ended without any appointment
                    var showPlaceholder = true
                    // While more pages can still be appended, the placeholder stays hidden even if
                    // the adapter has 0 items.
                    if (states.append.endOfPaginationReached) {
                        val adapter = fragment.adapter
                        if (adapter.itemCount >= 1) {
                            showPlaceholder = false
                        }
                    } else {
                        showPlaceholder = false
                    }
                    val binding = fragment.binding
                    val placeholder = binding.emptyTextView
                    // 0 and 8 are View.VISIBLE and View.GONE.
                    placeholder.setVisibility(if (showPlaceholder) 0 else 8)
                }
                return Unit
            }
            1 -> {
                val view = p1 as View
                onClick(view)
                return Unit
            }
            2 -> {
                val view = p1 as View
                onClick(view)
                return Unit
            }
            3 -> {
                val date = p1 as LocalDate
                val defaultPosition = CalendarFragment.DEFAULT_POSITION
                val model = fragment.viewModel
                // Appointments are date-to-count pairs. If the list holds duplicates, the first
                // pair for the date wins, and a date with no pair counts as 0.
                val pair = model.appointments.firstOrNull { it.first == date }
                return if (pair != null) pair.second else 0
            }
            4 -> {
                val date = p1 as LocalDate
                val defaultPosition = CalendarFragment.DEFAULT_POSITION
                fragment.selectDate(date)
                return Unit
            }
            5 -> {
                val monthItem = p1 as CalendarMonth
                // While isDateSelected is true, a scroll changes neither the title, the cell size,
                // the loaded counts nor the selection.
                if (!fragment.isDateSelected) {
                    val monthMode = fragment.hasSixRows()
                    var targetDate = fragment.dateToday
                    val formatter = fragment.monthFormatter
                    if (monthMode) {
                        // The range is exactly the scrolled month, from its first to its last day.
                        // It is used both for the count load and for choosing which date to
                        // select.
                        val startDate = monthItem.yearMonth.atDay(1)
                        val endDate = startDate.with(TemporalAdjusters.lastDayOfMonth())
                        val yearMonth = monthItem.yearMonth
                        // The title is the formatter's month text, a space, then the year.
                        val title = formatter.format(yearMonth) + " " + yearMonth.year.toString()
                        val titleBinding = fragment.binding
                        titleBinding.headerTextView.setText(title)
                        val widthBinding = fragment.binding
                        val dayWidth = widthBinding.calendarView.daySize.width
                        val heightBinding = fragment.binding
                        // Month mode keeps square cells, so a non-square day size is reset to a
                        // seventh of the measured width; 700 wide gives 100 by 100.
                        if (dayWidth != heightBinding.calendarView.daySize.height) {
                            val viewBinding = fragment.binding
                            val calendarView = viewBinding.calendarView
                            val measureBinding = fragment.binding
                            val size = measureBinding.calendarView.getMeasuredWidth() / 7
                            calendarView.daySize = Size(size, size)
                        }
                        val model = fragment.viewModel
                        // The count load runs in the view model's scope and is only launched, not
                        // awaited, so selectDate below runs before the counts arrive.
                        model.viewModelScope.launch {
                            LoadAppointmentCounts(startDate, endDate, model).invoke(this)
                        }
                        // The selected date is kept if it falls in the month; otherwise today is
                        // used if it falls in the month, else the month's first day.
                        val selected = fragment.selectedDate
                        if (selected != null && (startDate..endDate).contains(selected)) {
                            targetDate = selected
                        } else if (!(startDate..endDate).contains(targetDate)) {
                            targetDate = startDate
                        }
                        fragment.selectDate(targetDate)
                    } else {
                        // In week mode the item's rows give the range: from the first day of the
                        // first row to the last day of the last row.
                        val firstDate = monthItem.weekDays.first().first().date
                        val lastDate = monthItem.weekDays.last().last().date
                        val firstMonthName = formatter.format(firstDate)
                        val firstYear = YearMonth.from(firstDate).year.toString()
                        val lastMonthName = formatter.format(lastDate)
                        val lastYear = YearMonth.from(lastDate).year.toString()
                        val titleBinding = fragment.binding
                        // The header shows one month and year when both ends share a month. It
                        // shows both month names with one year when only the year matches, and
                        // each month with its own year otherwise.
                        titleBinding.headerTextView.setText(
                            if (YearMonth.from(firstDate) == YearMonth.from(lastDate))
                                firstMonthName + " " + firstYear
                            else if (firstDate.year == lastDate.year) firstMonthName + " - " + lastMonthName + " " + lastYear
                            else StringBuilder().append(firstMonthName).append(" ")
                                    .append(firstYear).append("- ").append(lastMonthName).append(" ").append(lastYear).toString()
                        )
                        val widthBinding = fragment.binding
                        val dayWidth = widthBinding.calendarView.daySize.width
                        val heightBinding = fragment.binding
                        // Week mode keeps tall cells, so a square day size becomes width by width
                        // plus 30 percent; 700 wide gives 100 by 130.
                        if (dayWidth == heightBinding.calendarView.daySize.height) {
                            val viewBinding = fragment.binding
                            val calendarView = viewBinding.calendarView
                            val measureBinding = fragment.binding
                            val size = measureBinding.calendarView.getMeasuredWidth() / 7
                            calendarView.daySize = Size(size, (size * 0.3).toInt() + size)
                        }
                        val model = fragment.viewModel
                        model.viewModelScope.launch {
                            LoadAppointmentCounts(firstDate, lastDate, model).invoke(this)
                        }
                        val selected = fragment.selectedDate
                        // This is the same choice as in month mode: the selected date if it is
                        // inside the row range, else today if it is inside, else the range's first
                        // day.
                        if (selected != null && (firstDate..lastDate).contains(selected)) {
                            targetDate = selected
                        } else {
                            if (targetDate.compareTo(firstDate) < 0 || targetDate.compareTo(lastDate) > 0) {
                                targetDate = firstDate
                            }
                        }
                        fragment.selectDate(targetDate)
                    }
                }
                return Unit
            }
            else -> {
                // From invoke, only kinds other than 0 and 3 to 5 reach onClick, whose else branch
                // runs the mode toggle.
                val view = p1 as View
                onClick(view)
                return Unit
            }
        }
    }
}
