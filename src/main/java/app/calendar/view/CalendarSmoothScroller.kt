/*
 * Smooth-scrolls the calendar list to an adapter position, snapping the target view's start edge
 * to the list's start on both axes, then adjusting the distance by a per-day amount when a day is
 * given.
 */
package app.calendar.view

import android.view.View
import androidx.recyclerview.widget.LinearSmoothScroller
import app.calendar.model.CalendarDay
import com.kizitonwose.calendarview.ui.CalendarLayoutManager

internal class CalendarSmoothScroller(
  private val manager: CalendarLayoutManager,
  position: Int,
  private val day: CalendarDay?
) : LinearSmoothScroller(manager.calView.context) {

  init {
    targetPosition = position
  }

  override fun getHorizontalSnapPreference() = SNAP_TO_START

  override fun getVerticalSnapPreference() = SNAP_TO_START

  override fun calculateDxToMakeVisible(view: View, snapPreference: Int): Int {
    val dx = super.calculateDxToMakeVisible(view, snapPreference)
    // With a null day the distance from LinearSmoothScroller is used unchanged; otherwise the k
    // value for this day and view is subtracted from it.
    return day?.let { dx - CalendarLayoutManager.k(manager, it, view) } ?: dx
  }

  override fun calculateDyToMakeVisible(view: View, snapPreference: Int): Int {
    val dy = super.calculateDyToMakeVisible(view, snapPreference)
    return day?.let { dy - CalendarLayoutManager.k(manager, it, view) } ?: dy
  }
}
