// Stand-in for the calendar view library's CalendarView (kizitonwose CalendarView 1.x, served only by JitPack): a paged list of months whose day cells the app binds.
package com.kizitonwose.calendarview

import android.content.Context
import android.util.AttributeSet
import androidx.recyclerview.widget.PagerSnapHelper
import androidx.recyclerview.widget.RecyclerView
import com.kizitonwose.calendarview.model.CalendarDay
import com.kizitonwose.calendarview.model.CalendarMonth
import com.kizitonwose.calendarview.model.DayOwner
import com.kizitonwose.calendarview.ui.CalendarAdapter
import com.kizitonwose.calendarview.ui.CalendarLayoutManager
import com.kizitonwose.calendarview.ui.DayBinder
import com.kizitonwose.calendarview.ui.MonthHeaderFooterBinder
import com.kizitonwose.calendarview.utils.Size
import java.time.DayOfWeek
import java.time.LocalDate
import java.time.YearMonth

open class CalendarView @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet? = null,
    defStyleAttr: Int = 0
) : RecyclerView(context, attrs, defStyleAttr) {

    var dayViewResource: Int = 0
    var monthHeaderResource: Int = 0

    /** The size of a day cell; a width of 0 shares the calendar's width among the seven days. */
    var daySize: Size = Size(0, 0)
        set(value) {
            field = value
            notifyCalendarChanged()
        }

    var dayBinder: DayBinder<*>? = null
        set(value) {
            field = value
            notifyCalendarChanged()
        }

    var monthHeaderBinder: MonthHeaderFooterBinder<*>? = null
        set(value) {
            field = value
            notifyCalendarChanged()
        }

    var monthScrollListener: ((CalendarMonth) -> Unit)? = null

    /**
     * Rows of days in each page. At 6 a page is a month, filled with the next month's days; fewer
     * rows split each month's weeks into pages of that many rows (1 is the week view).
     */
    var maxRowCount: Int = 6
        set(value) {
            field = value
            setupArgs?.let { (start, end, firstDay) -> setup(start, end, firstDay) }
        }

    private var setupArgs: Triple<YearMonth, YearMonth, DayOfWeek>? = null

    private val calendarAdapter = CalendarAdapter(this)
    private val snapHelper = PagerSnapHelper()
    private var lastReportedMonth: CalendarMonth? = null

    init {
        layoutManager = CalendarLayoutManager(this, HORIZONTAL)
        adapter = calendarAdapter
        snapHelper.attachToRecyclerView(this)
        addOnScrollListener(object : OnScrollListener() {
            override fun onScrollStateChanged(recyclerView: RecyclerView, newState: Int) {
                if (newState == SCROLL_STATE_IDLE) reportVisibleMonth()
            }
        })
    }

    fun setup(startMonth: YearMonth, endMonth: YearMonth, firstDayOfWeek: DayOfWeek) {
        setupArgs = Triple(startMonth, endMonth, firstDayOfWeek)
        val months = ArrayList<CalendarMonth>()
        var month = startMonth
        while (month <= endMonth) {
            months.addAll(buildMonth(month, firstDayOfWeek))
            month = month.plusMonths(1)
        }
        calendarAdapter.months = months
        calendarAdapter.notifyDataSetChanged()
        lastReportedMonth = null
        post { reportVisibleMonth() }
    }

    private fun buildMonth(yearMonth: YearMonth, firstDayOfWeek: DayOfWeek): List<CalendarMonth> {
        val first = yearMonth.atDay(1)
        // Days of the previous month fill the first row up to the first of this month.
        val lead = (first.dayOfWeek.value - firstDayOfWeek.value + 7) % 7
        var date = first.minusDays(lead.toLong())
        val weeks = ArrayList<List<CalendarDay>>()
        for (row in 0 until 6) {
            // Split into pages, a month's grid ends with the week of its last day.
            if (maxRowCount < 6 && YearMonth.from(date) > yearMonth) break
            val week = ArrayList<CalendarDay>(7)
            for (column in 0 until 7) {
                val owner = when (YearMonth.from(date).compareTo(yearMonth)) {
                    0 -> DayOwner.THIS_MONTH
                    in Int.MIN_VALUE..-1 -> DayOwner.PREVIOUS_MONTH
                    else -> DayOwner.NEXT_MONTH
                }
                week.add(CalendarDay(date, owner))
                date = date.plusDays(1)
            }
            weeks.add(week)
        }
        return weeks.chunked(maxRowCount).map { CalendarMonth(yearMonth, it) }
    }

    fun scrollToMonth(month: YearMonth) {
        val position = calendarAdapter.indexOfMonth(month)
        if (position == NO_POSITION) return
        (layoutManager as CalendarLayoutManager).scrollToPositionWithOffset(position, 0)
        post { reportVisibleMonth() }
    }

    fun smoothScrollToMonth(month: YearMonth) {
        val position = calendarAdapter.indexOfMonth(month)
        if (position != NO_POSITION) smoothScrollToPosition(position)
    }

    /** Shows the page holding the date as a day of its month. */
    fun scrollToDate(date: LocalDate) {
        val position = calendarAdapter.months.indexOfFirst { month -> month.weekDays.any { week -> week.any { it.date == date && it.owner == DayOwner.THIS_MONTH } } }
        if (position == NO_POSITION) return scrollToMonth(YearMonth.from(date))
        (layoutManager as CalendarLayoutManager).scrollToPositionWithOffset(position, 0)
        post { reportVisibleMonth() }
    }

    fun findFirstVisibleMonth(): CalendarMonth? {
        val position = (layoutManager as CalendarLayoutManager).findFirstVisibleItemPosition()
        return calendarAdapter.months.getOrNull(position)
    }

    fun findLastVisibleMonth(): CalendarMonth? {
        val position = (layoutManager as CalendarLayoutManager).findLastVisibleItemPosition()
        return calendarAdapter.months.getOrNull(position)
    }

    /** The first day cell of the first month shown, or null before setup. */
    fun findFirstVisibleDay(): CalendarDay? = findFirstVisibleMonth()?.weekDays?.firstOrNull()?.firstOrNull()

    /** The last day cell of the last month shown, or null before setup. */
    fun findLastVisibleDay(): CalendarDay? = findLastVisibleMonth()?.weekDays?.lastOrNull()?.lastOrNull()

    /** Binds again every month whose grid shows the date. */
    fun notifyDateChanged(date: LocalDate) {
        calendarAdapter.months.forEachIndexed { index, month ->
            if (month.weekDays.any { week -> week.any { it.date == date } }) {
                calendarAdapter.notifyItemChanged(index)
            }
        }
    }

    fun notifyMonthChanged(month: YearMonth) {
        val position = calendarAdapter.indexOfMonth(month)
        if (position != NO_POSITION) calendarAdapter.notifyItemChanged(position)
    }

    fun notifyCalendarChanged() {
        calendarAdapter.notifyDataSetChanged()
    }

    private fun reportVisibleMonth() {
        val month = findFirstVisibleMonth() ?: return
        if (month != lastReportedMonth) {
            lastReportedMonth = month
            monthScrollListener?.invoke(month)
        }
    }
}
