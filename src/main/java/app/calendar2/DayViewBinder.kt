/*
 * Binds each day cell of a kizitonwose calendar for the calendar fragment. create gives every cell
 * a CalendarDayViewHolder that holds callback objects tied to the fragment. bind(day) then asks
 * the holder for the day's appointment count, the view mode and the selected date, and styles the
 * cell from those answers. Cells are recycled, so every path through bind(day) resets the
 * background, the text colours and the count's visibility. The month bind has nothing to do.
 */
package app.calendar2

import android.view.View
import androidx.core.content.ContextCompat
import com.kizitonwose.calendarview.model.CalendarDay
import com.kizitonwose.calendarview.model.CalendarMonth
import com.kizitonwose.calendarview.model.DayOwner
import com.kizitonwose.calendarview.ui.DayBinder
import com.kizitonwose.calendarview.ui.MonthHeaderFooterBinder
import com.kizitonwose.calendarview.ui.ViewContainer
import extensions.setTextColorRes
import ph.com.bellano.doctor.R
import ph.com.bellano.doctor.ui.main.calendar.CalendarFragment

/**
 * Binds the calendar's day cells of [fragment]: the day number, its appointment count, and the
 * selected and today styling of the monthly and weekly views. Month headers carry nothing to bind.
 */
internal class DayViewBinder(val fragment: CalendarFragment) : DayBinder<ViewContainer>, MonthHeaderFooterBinder<ViewContainer> {

  /**
   * Called once per cell view; every holder gets fresh callback objects, all bound to the same
   * fragment.
   */
  override fun create(view: View): ViewContainer =
    CalendarDayViewHolder(
      view,
      CalendarFragmentLambda(fragment, 3),
      CalendarDateProvider(fragment, 0),
      CalendarDateProvider(fragment, 1),
      CalendarFragmentLambda(fragment, 4)
    )

  override fun bind(container: ViewContainer, month: CalendarMonth) = Unit

  override fun bind(container: ViewContainer, day: CalendarDay) {
    // create makes only CalendarDayViewHolder, so the cast holds for the calendar's own
    // containers; any other container throws ClassCastException.
    container as CalendarDayViewHolder
    // Stored because recycled holders are rebound to other days.
    container.day = day
    container.binding.dayTextView.text = day.date.dayOfMonth.toString()

    // Days of the neighbouring months shown in the grid go to the muted else branch.
    if (day.owner == DayOwner.THIS_MONTH) {
      val appointmentCount = container.appointmentCount(day.date) as Int
      container.binding.countTextView.text = "$appointmentCount"
      // Setting VISIBLE here undoes the GONE that a recycled cell may carry from an out-of-month
      // day; a count of 0 hides the count, and 3 shows "3".
      container.binding.countTextView.visibility = if (appointmentCount > 0) View.VISIBLE else View.GONE


      when {
        container.isMonthlyView() as Boolean -> {
          when {
            // Selected is tested before today, so a selected today takes the selected styling.
            day.date == container.selectedDate() -> {
              container.binding.dayFrameLayout.setBackgroundResource(R.drawable.bg_primary_light_button)
              container.binding.dayTextView.setTextColorRes(R.color.white)
              container.binding.countTextView.setTextColorRes(R.color.white)
            }
            day.date == container.today -> {
              container.binding.dayFrameLayout.setBackgroundColor(
                ContextCompat.getColor(
                  container.binding.dayFrameLayout.context,
                  android.R.color.transparent
                )
              )
              container.binding.dayTextView.setTextColorRes(R.color.primary_8ff)
              container.binding.countTextView.setTextColorRes(R.color.primary_8ff)
            }
            else -> {
              container.binding.dayFrameLayout.setBackgroundColor(
                ContextCompat.getColor(
                  container.binding.dayFrameLayout.context,
                  android.R.color.transparent
                )
              )
              container.binding.dayTextView.setTextColorRes(R.color.primary_27E)
              container.binding.countTextView.setTextColorRes(R.color.primary_8ff)
            }
          }
        }
        else -> {
          // In the weekly view, unselected days get the inactive button background instead of a
          // transparent one.
          when {
            day.date == container.selectedDate() -> {
              container.binding.dayFrameLayout.setBackgroundResource(R.drawable.bg_primary_light_button)
              container.binding.dayTextView.setTextColorRes(R.color.white)
              container.binding.countTextView.setTextColorRes(R.color.white)
            }
            day.date == container.today -> {
              container.binding.dayFrameLayout.setBackgroundResource(R.drawable.bg_primary_light_button_inactive)
              container.binding.dayTextView.setTextColorRes(R.color.primary_8ff)
              container.binding.countTextView.setTextColorRes(R.color.primary_8ff)
            }
            else -> {
              container.binding.dayFrameLayout.setBackgroundResource(R.drawable.bg_primary_light_button_inactive)
              container.binding.dayTextView.setTextColorRes(R.color.primary_1E1)
              container.binding.countTextView.setTextColorRes(R.color.primary_1E1)
            }
          }
        }
      }
    } else {
      // The count colour is left as it was, since the count is hidden.
      container.binding.dayFrameLayout.setBackgroundColor(
        ContextCompat.getColor(
          container.binding.dayFrameLayout.context,
          android.R.color.transparent
        )
      )
      container.binding.dayTextView.setTextColorRes(R.color.primary_1E1)
      container.binding.countTextView.visibility=  View.GONE
    }
  }
}
