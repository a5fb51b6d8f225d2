/*
 * Checks the appointment tab badges after the sync, and that pull-to-refresh fetches the
 * appointments again. badges reads each tab's badge number and counts a missing or hidden badge as
 * 0, so the expected list lines up with the six tabs in order.
 */
package ph.com.bellano.doctor.ui.main.appointment.main

import com.google.android.material.tabs.TabLayout
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.annotation.experimental.LazyApplication
import ph.com.bellano.doctor.AppDriver
import ph.com.bellano.doctor.R

@RunWith(RobolectricTestRunner::class)
@LazyApplication(LazyApplication.LazyLoad.ON)
class AppointmentMainJobsTest {
    private val driver = AppDriver()

    @After
    fun tearDown() = driver.close()

    private fun badges(): List<Int> {
        val tabs = driver.current.findViewById<TabLayout>(R.id.tabLayout)!!
        // For example, with the seed All shows 8, while Missed and Pending result have no visible
        // badge, so the list reads 8, 5, 0, 0, 2, 1.
        return (0 until tabs.tabCount).map { i -> tabs.getTabAt(i)!!.badge?.takeIf { it.isVisible }?.number ?: 0 }
    }

    /** Seeded: 8 appointments, 5 booked ahead, 2 completed, 1 cancelled; tabs all, upcoming, missed, pending, completed, cancelled. */
    @Test
    fun tabsShowTheirCountsAfterTheSyncAndPullToRefreshRunsItAgain() {
        driver.signedIn().launch()
        assertTrue(driver.runUntil { driver.screen() is AppointmentMainFragment })
        assertTrue(driver.runUntil { driver.networkUp(); badges() == listOf(8, 5, 0, 0, 2, 1) })
        // Each tab shows its name, which its count is drawn on.
        assertEquals(listOf("All", "Upcoming", "Missed", "Pending result", "Completed", "Cancelled"),
            driver.texts(driver.current.findViewById<TabLayout>(R.id.tabLayout)!!))
        // Requests are cleared before onRefresh is called directly, so the GET matched below comes
        // from the refresh and not from the first sync.
        driver.backend.clearRequests()
        (driver.screen() as AppointmentMainFragment).onRefresh()
        assertTrue(driver.runUntil { driver.networkUp(); driver.backend.requests().any { it.method == "GET" && it.path.endsWith("doctors_onboarding/appointments") } })
    }
}
