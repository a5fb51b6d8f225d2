/*
 * Drives the signed-in main screen through its bottom navigation and checks what each destination
 * shows or sends. Every test starts from startMain, which launches a signed-in app and waits until
 * the appointments home is the current screen. tap then clicks a bottom-navigation item by its id.
 * Screens and texts are awaited with runUntil rather than checked once.
 */
package ph.com.bellano.doctor.ui.main

import android.view.View
import android.widget.ImageView
import com.google.android.material.bottomnavigation.BottomNavigationView
import com.launchdarkly.sdk.LDValue
import com.launchdarkly.sdk.android.LDClient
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
import ph.com.bellano.doctor.ui.main.profile.info.ProfileFragment
import ph.com.bellano.doctor.ui.main.schedule.ScheduleFragment

@RunWith(RobolectricTestRunner::class)
@LazyApplication(LazyApplication.LazyLoad.ON)
class MainJobsTest {
    private val driver = AppDriver()

    @After
    fun tearDown() = driver.close()

    /**
     * This is the precondition for every test here: it returns only once the appointments home is
     * showing, so later taps find the bottom navigation in driver.current.
     */
    private fun startMain() {
        driver.signedIn().launch()
        assertTrue(driver.runUntil { driver.screen() is AppointmentMainFragment })
    }

    private fun tap(itemId: Int) {
        // Both lookups use !!, so a missing bar or item id fails the test at once instead of doing
        // nothing.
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
    fun appointmentsHomeBannersShowTheirPictures() {
        LDClient.get().putFlag("show-md-carousel", LDValue.of(true)) // the carousel is on, as the flag service would say
        // The flag is reset in finally, so the value set here does not outlast this test, even
        // when an assertion fails.
        try {
            startMain()
            // Both conditions are needed because the banner view can be shown before its picture
            // is set.
            assertTrue(driver.runUntil { driver.current.findViewById<ImageView>(R.id.bannerImageView)?.let { it.isShown && it.drawable != null } == true })
        } finally {
            LDClient.get().putFlag("show-md-carousel", LDValue.ofNull())
        }
    }

    @Test
    fun calendarShowsTheMonth() {
        startMain()
        tap(R.id.calendarFragment)
        assertTrue(driver.runUntil { driver.screen() is CalendarFragment })
        assertTrue(driver.runUntil { "Today" in driver.texts() })
        // The expected year comes from the JVM clock at run time, so the check is not tied to a
        // fixed date.
        assertTrue(driver.texts().any { it.contains(java.time.LocalDate.now().year.toString()) })
    }

    @Test
    fun scheduleShowsTheWeekAndSavesIt() {
        startMain()
        tap(R.id.scheduleFragment)
        assertTrue(driver.runUntil { driver.screen() is ScheduleFragment })
        assertTrue(driver.runUntil { "Sunday" in driver.texts() && "Update schedule" in driver.texts() })
        // Clearing the recorded requests first means the POST found below must come from this
        // click and not from loading the screen.
        driver.backend.clearRequests()
        driver.current.findViewById<View>(R.id.updateButton)!!.performClick()
        assertTrue(driver.runUntil { driver.backend.requests().any { it.method == "POST" && it.path.endsWith("doctors/slots") } })
    }
}
