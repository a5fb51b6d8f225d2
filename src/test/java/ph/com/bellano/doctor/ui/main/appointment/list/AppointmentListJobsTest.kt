package ph.com.bellano.doctor.ui.main.appointment.list

import appointment.AppointmentTabType
import com.google.android.material.tabs.TabLayout
import org.junit.After
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.annotation.experimental.LazyApplication
import ph.com.bellano.doctor.AppDriver
import ph.com.bellano.doctor.R

@RunWith(RobolectricTestRunner::class)
@LazyApplication(LazyApplication.LazyLoad.ON)
class AppointmentListJobsTest {
    private val driver = AppDriver()

    @After
    fun tearDown() = driver.close()

    /** Seeded: 8 appointments, 2 of them completed. */
    @Test
    fun eachTabListsItsAppointmentsPaged() {
        driver.openAppointments()
        // Once the All list has loaded (and settled), each drawn row shows the appointment the adapter holds at its place.
        driver.runUntil(1000) { false }
        assertTrue(driver.runUntil(5_000) { driver.rowsShowTheirItems(driver.appointmentList(AppointmentTabType.ALL)!!) })
        driver.current.findViewById<TabLayout>(R.id.tabLayout)!!.getTabAt(AppointmentTabType.COMPLETED.ordinal)!!.select()
        assertTrue(driver.runUntil { driver.appointmentList(AppointmentTabType.COMPLETED)?.adapter?.itemCount == 2 })
        assertTrue(driver.texts().any { it.contains("Dela Cruz") })
    }
}
