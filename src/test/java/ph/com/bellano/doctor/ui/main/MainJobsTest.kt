package ph.com.bellano.doctor.ui.main

import android.view.View
import com.google.android.material.bottomnavigation.BottomNavigationView
import org.junit.After
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.annotation.experimental.LazyApplication
import ph.com.bellano.doctor.AppDriver
import ph.com.bellano.doctor.R
import ph.com.bellano.doctor.ui.main.appointment.main.AppointmentMainFragment
import ph.com.bellano.doctor.ui.main.calendar.CalendarFragment
import ph.com.bellano.doctor.ui.main.leave.history.LeaveHistoryMainFragment
import ph.com.bellano.doctor.ui.main.profile.info.ProfileFragment
import ph.com.bellano.doctor.ui.main.schedule.ScheduleFragment

@RunWith(RobolectricTestRunner::class)
@LazyApplication(LazyApplication.LazyLoad.ON)
class MainJobsTest {
    private val driver = AppDriver()

    @After
    fun tearDown() = driver.close()

    private fun startMain() {
        driver.signedIn().launch()
        assertTrue(driver.runUntil { driver.screen() is AppointmentMainFragment })
    }

    private fun tap(itemId: Int) {
        driver.current.findViewById<BottomNavigationView>(R.id.bottomNavigationView)!!.findViewById<View>(itemId)!!.performClick()
    }

    @Test
    fun bottomNavigationOpensScheduleCalendarProfileAndHome() {
        startMain()
        tap(R.id.scheduleFragment)
        assertTrue(driver.runUntil { driver.screen() is ScheduleFragment })
        tap(R.id.calendarFragment)
        assertTrue(driver.runUntil { driver.screen() is CalendarFragment })
        tap(R.id.profileFragment)
        assertTrue(driver.runUntil { driver.screen() is ProfileFragment })
        tap(R.id.appointmentMainFragment)
        assertTrue(driver.runUntil { driver.screen() is AppointmentMainFragment })
    }

    @Test
    fun appointmentsHomeGreetsTheSignedInDoctor() {
        startMain()
        assertTrue(driver.runUntil { driver.texts().any { it.contains("Welcome") } && driver.texts().any { it.contains("Maria") } })
    }

    @Test
    fun calendarShowsTheMonth() {
        startMain()
        tap(R.id.calendarFragment)
        assertTrue(driver.runUntil { driver.screen() is CalendarFragment })
        assertTrue(driver.runUntil { "Today" in driver.texts() })
        assertTrue(driver.texts().any { it.contains(java.time.LocalDate.now().year.toString()) })
    }

    @Test
    fun scheduleShowsTheWeekAndSavesIt() {
        startMain()
        tap(R.id.scheduleFragment)
        assertTrue(driver.runUntil { driver.screen() is ScheduleFragment })
        assertTrue(driver.runUntil { "Sunday" in driver.texts() && "Update schedule" in driver.texts() })
        driver.backend.clearRequests()
        driver.current.findViewById<View>(R.id.updateButton)!!.performClick()
        assertTrue(driver.runUntil { driver.backend.requests().any { it.method == "POST" && it.path.endsWith("doctors/slots") } })
    }

    @Test
    fun leaveHistoryOpensFromTheProfileAndShowsALeave() {
        driver.openProfile()
        driver.runUntil(2000) { false }
        driver.current.findViewById<View>(R.id.itemProfileLeave)!!.findViewById<View>(R.id.viewAllTextView)!!.performClick()
        assertTrue(driver.runUntil { driver.screen() is LeaveHistoryMainFragment })
        assertTrue(driver.runUntil { "Pending" in driver.texts() && driver.texts().any { it.contains(" to ") } })
        driver.current.findViewById<androidx.recyclerview.widget.RecyclerView>(R.id.historyRecyclerView)!!.getChildAt(0)!!.performClick()
        assertTrue(driver.runUntil { driver.screen() is ph.com.bellano.doctor.ui.main.leave.detail.LeaveDetailFragment })
    }

    @Test
    fun createLeaveRefusesAnEmptyForm() {
        driver.openProfile()
        driver.runUntil(2000) { false }
        driver.current.findViewById<View>(R.id.itemProfileLeave)!!.findViewById<View>(R.id.addLeaveButton)!!.performClick()
        assertTrue(driver.runUntil { driver.screen() is ph.com.bellano.doctor.ui.main.leave.create.CreateLeaveFragment })
        driver.runUntil(1000) { false }
        driver.current.findViewById<View>(R.id.submitButton)!!.performClick()
        assertTrue(driver.runUntil(5000) { "Reason is required." in driver.texts() && "Leave type is required." in driver.texts() })
        assertTrue(driver.backend.requests().none { it.method == "POST" && it.path.endsWith("leave-request") })
    }
}
