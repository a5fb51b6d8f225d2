/*
 * Checks the calendar's week view in three ways. Picking a day lists as many appointments as its
 * cell counts, the today button brings the selection back, and an appointment just before midnight
 * is counted on its own day. dayTexts walks the view tree for shown day-number views. A day cell
 * is the parent of such a view, and the clickable day is the parent of that cell. Both tests take
 * one day next to today that stays in the same week and month.
 */
package ph.com.bellano.doctor.ui.main.calendar

import android.view.View
import android.view.ViewGroup
import android.widget.TextView
import appointment.AppointmentTabType
import com.google.android.material.bottomnavigation.BottomNavigationView
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.annotation.experimental.LazyApplication
import ph.com.bellano.doctor.AppDriver
import ph.com.bellano.doctor.R
import ph.com.bellano.doctor.ui.main.appointment.main.AppointmentMainFragment
import java.time.DayOfWeek
import java.time.LocalDate
import java.time.ZoneId

@RunWith(RobolectricTestRunner::class)
@LazyApplication(LazyApplication.LazyLoad.ON)
class CalendarJobsTest {
    private val driver = AppDriver()

    @After
    fun tearDown() = driver.close()

    /** The day cells the calendar shows: their day-number views. */
    private fun dayTexts(view: View): List<TextView> = when {
        // A day view that is not shown falls through to the other branches and yields nothing,
        // since a TextView is not a ViewGroup, so only visible days are collected.
        view.id == R.id.dayTextView && view.isShown -> listOf(view as TextView)
        view is ViewGroup -> (0 until view.childCount).flatMap { dayTexts(view.getChildAt(it)) }
        else -> emptyList()
    }

    /** Seeded: two consultations tomorrow, one yesterday (the day taken is in this week and month). */
    @Test
    fun choosingADayOfTheWeekListsItsAppointments() {
        driver.openAppointments() // the sync has stored the appointments the calendar reads
        driver.current.findViewById<BottomNavigationView>(R.id.bottomNavigationView)!!.findViewById<View>(R.id.calendarFragment)!!.performClick()
        assertTrue(driver.runUntil { driver.screen() is CalendarFragment })
        val calendar = driver.screen() as CalendarFragment
        val today = LocalDate.now()
        // The day is tomorrow, unless today is a Saturday or the last day of the month, in which
        // case it is yesterday. For example, on a Saturday the chosen day is Friday, which keeps
        // it in the same week.
        val day = if (today.dayOfWeek == DayOfWeek.SATURDAY || today.plusDays(1).month != today.month) today.minusDays(1) else today.plusDays(1)
        // Opens on today, in the week view: one row of seven days, with the day's count.
        assertTrue(driver.runUntil { "Today" in driver.texts() && calendar.binding.selectedDateTextView.text == today.format(calendar.dateFormatter) })
        var cell: View? = null
        assertTrue(driver.runUntil {
            cell = dayTexts(calendar.binding.calendarView).firstOrNull { it.text == day.dayOfMonth.toString() }?.parent as View?
            cell?.findViewById<View>(R.id.countTextView)?.isShown == true
        })
        // Exactly seven visible day numbers confirms the week view rather than a month grid.
        assertEquals(7, dayTexts(calendar.binding.calendarView).size)
        // The number on the cell becomes the expected row count, so the test does not fix how many
        // appointments fall on that day.
        val count = cell!!.findViewById<TextView>(R.id.countTextView)!!.text.toString().toInt()
        (cell!!.parent as View).performClick()
        assertTrue(driver.runUntil {
            calendar.binding.selectedDateTextView.text == day.format(calendar.dateFormatter) && "Today" !in driver.texts() &&
                calendar.binding.appointmentRecyclerView.adapter?.itemCount == count
        })
        // The today button brings the selection back.
        driver.runUntil(400) { false }
        calendar.binding.calendarImageView.performClick()
        assertTrue(driver.runUntil { "Today" in driver.texts() && calendar.binding.selectedDateTextView.text == today.format(calendar.dateFormatter) })
    }

    /** A consultation in the day's last minute is listed with the day it is counted for. */
    @Test
    fun anAppointmentInTheDaysLastMinuteIsListedWithItsDay() {
        val today = LocalDate.now()
        val day = if (today.dayOfWeek == DayOfWeek.SATURDAY || today.plusDays(1).month != today.month) today.minusDays(1) else today.plusDays(1)
        // This seeds a booked appointment for the first patient, 30 seconds before the chosen day
        // ends in the system time zone.
        driver.backend.addAppointment(driver.backend.patientIds().first(), day.atTime(23, 59, 30).atZone(ZoneId.systemDefault()).toInstant(), "Booked")
        driver.signedIn().launch()
        assertTrue(driver.runUntil { driver.screen() is AppointmentMainFragment })
        // Nine rows means the eight seeded appointments plus this one have synced before the
        // calendar opens.
        assertTrue(driver.runUntil { driver.networkUp(); driver.appointmentList(AppointmentTabType.ALL)?.adapter?.itemCount == 9 })
        driver.current.findViewById<BottomNavigationView>(R.id.bottomNavigationView)!!.findViewById<View>(R.id.calendarFragment)!!.performClick()
        assertTrue(driver.runUntil { driver.screen() is CalendarFragment })
        val calendar = driver.screen() as CalendarFragment
        var cell: View? = null
        assertTrue(driver.runUntil {
            cell = dayTexts(calendar.binding.calendarView).firstOrNull { it.text == day.dayOfMonth.toString() }?.parent as View?
            cell?.findViewById<View>(R.id.countTextView)?.isShown == true
        })
        val count = cell!!.findViewById<TextView>(R.id.countTextView)!!.text.toString().toInt()
        (cell!!.parent as View).performClick()
        // The count is the assertion message, so a failure shows what the cell claimed.
        assertTrue("$count", driver.runUntil {
            calendar.binding.selectedDateTextView.text == day.format(calendar.dateFormatter) &&
                calendar.binding.appointmentRecyclerView.adapter?.itemCount == count
        })
    }
}
