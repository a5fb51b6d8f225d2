package ph.com.bellano.doctor.ui.main.appointment.list

import android.view.View
import androidx.recyclerview.widget.RecyclerView
import appointment.AppointmentTabType
import com.google.android.material.tabs.TabLayout
import java.time.Instant
import java.time.temporal.ChronoUnit
import org.junit.After
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.annotation.experimental.LazyApplication
import ph.com.bellano.doctor.AppDriver
import ph.com.bellano.doctor.R
import ph.com.bellano.doctor.ui.communication.call.ConsultationCallActivity
import ph.com.bellano.doctor.ui.main.appointment.main.AppointmentMainFragment

@RunWith(RobolectricTestRunner::class)
@LazyApplication(LazyApplication.LazyLoad.ON)
class AppointmentListJobsTest {
    private val driver = AppDriver()

    @After
    fun tearDown() = driver.close()

    private fun list(tab: AppointmentTabType): RecyclerView? = (driver.screen() as? AppointmentMainFragment)?.childFragmentManager?.fragments
        ?.filterIsInstance<AppointmentFragment>()?.firstOrNull { it.isResumed && it.adapterLazy.value == tab }?.binding?.appointmentRecyclerView

    private fun startHome() {
        driver.signedIn().launch()
        assertTrue(driver.runUntil { driver.screen() is AppointmentMainFragment })
    }

    /** Seeded: 8 appointments, 2 of them completed. */
    @Test
    fun eachTabListsItsAppointmentsPaged() {
        startHome()
        assertTrue(driver.runUntil { driver.networkUp(); list(AppointmentTabType.ALL)?.adapter?.itemCount == 8 })
        driver.current.findViewById<TabLayout>(R.id.tabLayout)!!.getTabAt(AppointmentTabType.COMPLETED.ordinal)!!.select()
        assertTrue(driver.runUntil { list(AppointmentTabType.COMPLETED)?.adapter?.itemCount == 2 })
        assertTrue(driver.texts().any { it.contains("Dela Cruz") })
    }
}
