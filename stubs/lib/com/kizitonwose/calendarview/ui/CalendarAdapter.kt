// Stand-in for the calendar view library's month adapter (kizitonwose CalendarView 1.x, served only by JitPack): one page per month, a header and a grid of day cells.
package com.kizitonwose.calendarview.ui

import android.view.Gravity
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.LinearLayout
import android.widget.TextView
import androidx.recyclerview.widget.RecyclerView
import com.kizitonwose.calendarview.CalendarView
import com.kizitonwose.calendarview.model.CalendarDay
import com.kizitonwose.calendarview.model.CalendarMonth

class MonthViewHolder(
    itemView: LinearLayout,
    val headerView: View?,
    val dayViews: List<View>
) : RecyclerView.ViewHolder(itemView) {
    var month: CalendarMonth? = null
        internal set
}

class CalendarAdapter(private val calView: CalendarView) : RecyclerView.Adapter<MonthViewHolder>() {

    var months: List<CalendarMonth> = emptyList()
        internal set

    override fun getItemCount(): Int = months.size

    /** Pages of another row count get their own day grids. */
    override fun getItemViewType(position: Int): Int = calView.maxRowCount

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): MonthViewHolder {
        val context = parent.context
        val inflater = LayoutInflater.from(context)
        val root = LinearLayout(context).apply {
            orientation = LinearLayout.VERTICAL
            layoutParams = RecyclerView.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT)
        }
        // Only a header is inflated; the library also inflates a month footer from its footer
        // resource, which this stub lacks.
        val headerView = if (calView.monthHeaderResource != 0) {
            inflater.inflate(calView.monthHeaderResource, root, false).also { root.addView(it) }
        } else null
        val dayViews = ArrayList<View>()
        val size = calView.daySize
        for (row in 0 until calView.maxRowCount) {
            val rowLayout = LinearLayout(context).apply { orientation = LinearLayout.HORIZONTAL }
            for (column in 0 until 7) {
                // Without a day view resource a centred TextView with the day number stands in;
                // the library requires that resource and fails without it.
                val dayView = if (calView.dayViewResource != 0) {
                    inflater.inflate(calView.dayViewResource, rowLayout, false)
                } else {
                    TextView(context).apply { gravity = Gravity.CENTER }
                }
                val width = if (size.width > 0) size.width else 0
                val height = if (size.height > 0) size.height else ViewGroup.LayoutParams.WRAP_CONTENT
                rowLayout.addView(dayView, LinearLayout.LayoutParams(width, height, if (size.width > 0) 0f else 1f))
                dayViews.add(dayView)
            }
            root.addView(rowLayout, LinearLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT))
        }
        return MonthViewHolder(root, headerView, dayViews)
    }

    @Suppress("UNCHECKED_CAST")
    override fun onBindViewHolder(holder: MonthViewHolder, position: Int) {
        val month = months[position]
        holder.month = month
        val headerView = holder.headerView
        val headerBinder = calView.monthHeaderBinder as MonthHeaderFooterBinder<ViewContainer>?
        if (headerView != null && headerBinder != null) {
            val container = headerView.tag as? ViewContainer ?: headerBinder.create(headerView).also { headerView.tag = it }
            headerBinder.bind(container, month)
        }
        val days = month.weekDays.flatten()
        holder.dayViews.forEachIndexed { index, dayView ->
            val day = days.getOrNull(index)
            if (day == null) {
                dayView.visibility = View.INVISIBLE
            } else {
                dayView.visibility = View.VISIBLE
                bindDay(dayView, day)
            }
        }
    }

    @Suppress("UNCHECKED_CAST")
    private fun bindDay(dayView: View, day: CalendarDay) {
        val binder = calView.dayBinder as DayBinder<ViewContainer>?
        if (binder != null) {
            val container = dayView.tag as? ViewContainer ?: binder.create(dayView).also { dayView.tag = it }
            binder.bind(container, day)
        } else if (dayView is TextView) {
            dayView.text = day.date.dayOfMonth.toString()
        }
    }

    fun indexOfMonth(month: java.time.YearMonth): Int = months.indexOfFirst { it.yearMonth == month }
}

class CalendarLayoutManager(val calView: CalendarView, orientation: Int) :
    androidx.recyclerview.widget.LinearLayoutManager(calView.context, orientation, false)
