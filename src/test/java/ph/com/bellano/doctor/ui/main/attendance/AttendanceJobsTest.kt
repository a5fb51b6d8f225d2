/*
 * Checks clocking in and out from the home screen and the weekly attendance history, both shown
 * once the stub backend flags the doctor through setBellanoPlus. startPlusDoctor sets that flag
 * before launch and waits until the clock block is shown and reads Not clocked in. The history
 * test builds the expected week heading itself. It compares the row count with how many seeded
 * days fall inside the shown week.
 */
package ph.com.bellano.doctor.ui.main.attendance

import android.view.View
import androidx.recyclerview.widget.RecyclerView
import java.time.DayOfWeek
import java.time.LocalDate
import java.time.format.DateTimeFormatter
import java.time.temporal.ChronoUnit
import java.time.temporal.TemporalAdjusters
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
import stubs.backend.StubBackend

@RunWith(RobolectricTestRunner::class)
@LazyApplication(LazyApplication.LazyLoad.ON)
class AttendanceJobsTest {
    private val driver = AppDriver()

    @After
    fun tearDown() = driver.close()

    private fun startPlusDoctor() {
        // The flag is set before launch so it is already in place when the app first loads the
        // doctor.
        driver.backend.setBellanoPlus(StubBackend.DOCTOR_EMAIL, true)
        driver.signedIn().launch()
        assertTrue(driver.runUntil { driver.screen() is AppointmentMainFragment })
        assertTrue(driver.runUntil { driver.current.findViewById<View>(R.id.clockLinearLayout)!!.isShown && "Not clocked in" in driver.texts() })
    }

    @Test
    fun clockInAndOutFromTheHome() {
        startPlusDoctor()
        driver.current.findViewById<View>(R.id.clockButton)!!.performClick()
        assertTrue(driver.runUntil { driver.texts().any { it.startsWith("Clocked in at") } && "Clock out" in driver.texts() })
        assertTrue(driver.backend.requests().any { it.method == "POST" && it.path.endsWith("add-timelogs") && it.query.contains("type=in") })
        // This is a pause between the two taps; the condition never holds and the result is
        // ignored.
        driver.runUntil(1500) { false }
        driver.current.findViewById<View>(R.id.clockButton)!!.performClick()
        assertTrue(driver.runUntil { "Not clocked in" in driver.texts() && "Clock in" in driver.texts() })
        assertTrue(driver.backend.requests().any { it.method == "POST" && it.path.endsWith("add-timelogs") && it.query.contains("type=out") })
    }

    /** The stub holds a day's attendance for each of the three days before today. */
    @Test
    fun attendanceShowsAWeekFromSundayAndThePreviousAndNextWeeks() {
        startPlusDoctor()
        driver.current.findViewById<View>(R.id.attendanceButton)!!.performClick()
        assertTrue(driver.runUntil { driver.screen() is AttendanceHistoryFragment })
        val today = LocalDate.now()
        val sunday = today.with(TemporalAdjusters.previousOrSame(DayOfWeek.SUNDAY))
        // The seeded days are the three before today, and only those on or after this week's
        // Sunday are counted. For example, on a Tuesday Sunday is two days back, so min(3, 2) = 2
        // rows; on a Sunday the result is 0.
        val inThisWeek = minOf(3L, ChronoUnit.DAYS.between(sunday, today)).toInt()
        fun range(start: LocalDate): String {
            val end = start.plusDays(6)
            // The start's year is dropped when both ends share a year. A week running from
            // December into January therefore shows a year on both ends, while other weeks show it
            // only on the end.
            val from = start.format(DateTimeFormatter.ofPattern(if (start.year == end.year) "MMM dd" else "MMM dd, yyyy"))
            return from + " to " + end.format(DateTimeFormatter.ofPattern("MMM dd, yyyy"))
        }
        fun rows() = driver.current.findViewById<RecyclerView>(R.id.historyRecyclerView)!!.adapter!!.itemCount
        // The current week lists its days from the first display.
        assertTrue(driver.runUntil { range(sunday) in driver.texts() && rows() == inThisWeek })
        // The same kind of pause comes before each week tap; each tap is then judged only by the
        // heading that follows.
        driver.runUntil(1500) { false }
        driver.current.findViewById<View>(R.id.previousWeekImageView)!!.performClick()
        assertTrue(driver.runUntil { range(sunday.minusDays(7)) in driver.texts() })
        driver.runUntil(1500) { false }
        driver.current.findViewById<View>(R.id.nextWeekImageView)!!.performClick()
        // Each shown week's attendance is fetched and stored; shown again, the week lists its days.
        assertTrue(driver.runUntil { range(sunday) in driver.texts() && rows() == inThisWeek })
    }
}
