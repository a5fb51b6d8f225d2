/*
 * Jumps the calendar list to a month position, offset by the negated k value for the given day and
 * that month's item view, then posts a redraw. If that position has no bound MonthViewHolder yet,
 * the run does nothing.
 */
package app.calendar.view

import app.calendar.model.CalendarDay
import com.kizitonwose.calendarview.ui.CalendarLayoutManager
import com.kizitonwose.calendarview.ui.MonthViewHolder

internal class ScrollToDayTask(private val layoutManager: CalendarLayoutManager, private val position: Int, private val day: CalendarDay?) : Runnable {

  override fun run() {
    val viewHolder = layoutManager.calView.findViewHolderForAdapterPosition(position)
    if (viewHolder is MonthViewHolder) {
      val view = viewHolder.itemView
      layoutManager.scrollToPositionWithOffset(position, -CalendarLayoutManager.k(layoutManager, day, view))
      layoutManager.calView.post { layoutManager.calView.invalidate() }
    }
  }
}
