/*
 * Completes a switch between calendar modes when its animation ends. It sets the day size and row
 * count, then scrolls to the date or to that date's month. It also swaps the mode icon, shows the
 * calendar, hides the loading text, enables the icon again and clears the fragment's
 * isDateSelected flag.
 */
package app.calendar2

import android.animation.Animator
import android.view.View
import com.kizitonwose.calendarview.utils.Size
import java.time.LocalDate
import java.time.YearMonth
import ph.com.bellano.doctor.R
import ph.com.bellano.doctor.ui.main.calendar.CalendarFragment

internal class CalendarModeAnimatorListener(
    private val monthly: Boolean,
    private val fragment: CalendarFragment,
    private val width: Int,
    private val monthlyHeight: Int,
    private val date: LocalDate?,
    private val weeklyHeight: Int,
) : Animator.AnimatorListener {

    override fun onAnimationStart(animation: Animator) = Unit
    override fun onAnimationCancel(animation: Animator) = Unit
    override fun onAnimationRepeat(animation: Animator) = Unit

    override fun onAnimationEnd(animation: Animator) {
        // When monthly is true, the calendar gets one row of monthlyHeight cells; otherwise it
        // gets six rows of weeklyHeight cells.
        if (monthly) {
            fragment.binding.calendarView.daySize = Size(width, monthlyHeight)
            fragment.binding.calendarView.maxRowCount = 1
            // date must be non-null by the time the animation ends, or the !! throws.
            fragment.binding.calendarView.scrollToDate(date!!)
        } else {
            fragment.binding.calendarView.daySize = Size(width, weeklyHeight)
            fragment.binding.calendarView.maxRowCount = 6
            fragment.binding.calendarView.scrollToMonth(YearMonth.from(date!!))
        }
        fragment.binding.calendarImageView
            .setImageResource(if (monthly) R.drawable.ic_calendar_monthly else R.drawable.ic_calendar_weekly)
        fragment.binding.calendarView.visibility = View.VISIBLE
        fragment.binding.calendarLoadingTextView.visibility = View.INVISIBLE
        fragment.binding.calendarImageView.isEnabled = true
        fragment.isDateSelected = false
    }
}
