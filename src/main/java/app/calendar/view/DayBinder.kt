/*
 * Binds one calendar day cell. On the first bind it builds a view holder around dateView, using
 * the fragment taken from the config's binder. It then shows or hides the cell and sets its day
 * number, appointment count and colours. Colours depend on whether the day is in the current
 * month, whether the view is monthly, and whether the date is the selected date or today.
 */
package app.calendar.view

import android.view.View
import androidx.core.content.ContextCompat
import app.calendar.model.CalendarDay
import app.calendar.model.DayPosition
import app.calendar2.CalendarDateProvider
import app.calendar2.CalendarDayViewHolder
import app.calendar2.CalendarFragmentLambda
import app.calendar2.DayViewBinder
import app.ui.autocomplete.setBackgroundRes
import app.ui.autocomplete.setTextColorRes
import ph.com.bellano.doctor.R

internal class DayBinder(private val config: DayConfig) {
  /**
   * Must be assigned before the first bind; the holder is built from it once and never rebuilt, so
   * later reassignment has no effect.
   */
  lateinit var dateView: View
  private var viewContainer: CalendarDayViewHolder? = null
  private var day: CalendarDay? = null

  fun bind(day: CalendarDay?) {
    this.day = day
    if (viewContainer == null) {
      // Throws ClassCastException if the config's viewBinder is not a DayViewBinder.
      val fragment = (config.viewBinder as DayViewBinder).fragment
      viewContainer = CalendarDayViewHolder(
        dateView,
        CalendarFragmentLambda(fragment, 3),
        CalendarDateProvider(fragment, 0),
        CalendarDateProvider(fragment, 1),
        CalendarFragmentLambda(fragment, 4)
      )
    }

    val container = viewContainer!!
    // Kotlin's nullable hashCode gives 0 for a null day, so the tag is the date's hash or 0; it is
    // only written when it changes.
    val tag = day?.date.hashCode()
    if (container.view.tag != tag) container.view.tag = tag

    if (day != null) {
      if (container.view.visibility != View.VISIBLE) {
        container.view.visibility = View.VISIBLE
      }

      container.calendarDay = day
      container.binding.dayTextView.text = day.date.dayOfMonth.toString()

      if (day.position == DayPosition.THIS_MONTH) {
        val appointmentCount = container.appointmentCount(day.date)
        container.binding.countTextView.text = "$appointmentCount"
        // The count text is always set, but shown only when the count converts to a Long above
        // zero: 3 shows it, while 0, null or a non-number hides it.
        container.binding.countTextView.visibility = if (((appointmentCount as? Number)?.toLong() ?: 0L) > 0) View.VISIBLE else View.GONE


        // isMonthlyView is compared to true, so a false or null result takes the non-monthly
        // branch.
        when {
          container.isMonthlyView() == true -> {
            when {
              // Selection is checked before today, so a selected today gets the selected style.
              day.date == container.selectedDate() -> {
                container.binding.dayFrameLayout.setBackgroundRes(R.drawable.bg_primary_light_button)
                container.binding.dayTextView.setTextColorRes(R.color.white)
                container.binding.countTextView.setTextColorRes(R.color.white)
              }
              // In monthly view unselected days get a transparent background; today differs from
              // other days only in its day-text colour.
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
            // Outside monthly view every unselected day keeps the inactive button drawable; today
            // is marked only by its text colours.
            when {
              day.date == container.selectedDate() -> {
                container.binding.dayFrameLayout.setBackgroundRes(R.drawable.bg_primary_light_button)
                container.binding.dayTextView.setTextColorRes(R.color.white)
                container.binding.countTextView.setTextColorRes(R.color.white)
              }
              day.date == container.today -> {
                container.binding.dayFrameLayout.setBackgroundRes(R.drawable.bg_primary_light_button_inactive)
                container.binding.dayTextView.setTextColorRes(R.color.primary_8ff)
                container.binding.countTextView.setTextColorRes(R.color.primary_8ff)
              }
              else -> {
                container.binding.dayFrameLayout.setBackgroundRes(R.drawable.bg_primary_light_button_inactive)
                container.binding.dayTextView.setTextColorRes(R.color.primary_1E1)
                container.binding.countTextView.setTextColorRes(R.color.primary_1E1)
              }
            }
          }
        }
      } else {
        // Days outside this month get a transparent background and muted day text, and their count
        // is always hidden.
        container.binding.dayFrameLayout.setBackgroundColor(
          ContextCompat.getColor(
            container.binding.dayFrameLayout.context,
            android.R.color.transparent
          )
        )
        container.binding.dayTextView.setTextColorRes(R.color.primary_1E1)
        container.binding.countTextView.visibility=  View.GONE
      }
    } else {
      // A null day only hides the cell; its earlier text and colours stay on the views until the
      // next non-null bind rewrites them.
      if (container.view.visibility != View.GONE) container.view.visibility = View.GONE
    }
  }


}
