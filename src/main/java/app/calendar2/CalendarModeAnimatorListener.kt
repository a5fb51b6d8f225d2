package app.calendar2

import android.animation.Animator
import android.view.View
import com.google.crypto.tink.internal.u_2
import app.calendar.model.CalendarMode
import geometry.Size
import java.time.LocalDate
import ph.com.bellano.doctor.R
import ph.com.bellano.doctor.ui.main.calendar.CalendarFragment

/**
 * Applies the day size, mode and date for the chosen view once the switch animation ends.
 */
internal class CalendarModeAnimatorListener(
    private val monthly: Boolean,
    private val fragment: CalendarFragment,
    private val width: Int,
    private val monthlyHeight: Int,
    private val date: LocalDate?,
    private val weeklyHeight: Int,
) : Animator.AnimatorListener {

    override fun onAnimationStart(animation: Animator) = Unit
    /**
     * Left empty because an Animator still calls onAnimationEnd after a cancel, so the restore
     * below runs either way.
     */
    override fun onAnimationCancel(animation: Animator) = Unit
    override fun onAnimationRepeat(animation: Animator) = Unit

    override fun onAnimationEnd(animation: Animator) {
        if (monthly) {
            fragment.binding!!.calendarView.setDaySize(Size(width, monthlyHeight))
            fragment.binding!!.calendarView.o(CalendarMode.FIRST_MONTH, 1, false)
            // date must be non-null in both branches, or the !! throws.
            fragment.binding!!.calendarView.h(date!!)
        } else {
            fragment.binding!!.calendarView.setDaySize(Size(width, weeklyHeight))
            fragment.binding!!.calendarView.o(CalendarMode.ALL_MONTHS, 6, true)
            fragment.binding!!.calendarView.i(u_2.l(date!!))
        }
        fragment.binding!!.calendarModeToggle
            .setImageResource(if (monthly) R.drawable.ic_calendar_monthly else R.drawable.ic_calendar_weekly)
        // Show the calendar, hide the loading text and re-enable the toggle last.
        fragment.binding!!.calendarView.visibility = View.VISIBLE
        fragment.binding!!.calendarLoadingTextView.visibility = View.INVISIBLE
        fragment.binding!!.calendarModeToggle.isEnabled = true
        fragment.isDateSelected = false
    }
}
