package ph.com.bellano.doctor.ui.main.appointment.list

import android.view.View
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
class AppointmentEnterJobsTest {
    private val driver = AppDriver()

    @After
    fun tearDown() = driver.close()

    @Test
    fun enteringAConsultationHappeningNowOpensTheCall() {
        driver.openAppointments()
        driver.backend.addAppointment(driver.backend.patientIds().first(), Instant.now().minus(5, ChronoUnit.MINUTES), "Booked")
        (driver.screen() as AppointmentMainFragment).onRefresh()
        driver.current.findViewById<TabLayout>(R.id.tabLayout)!!.getTabAt(AppointmentTabType.UPCOMING.ordinal)!!.select()
        var enter: View? = null
        assertTrue(driver.runUntil {
            driver.networkUp()
            // The new consultation comes first; the list keeps its place, so scroll up to it.
            enter = driver.appointmentList(AppointmentTabType.UPCOMING)?.let { rows -> rows.scrollToPosition(0); (0 until rows.childCount).firstNotNullOfOrNull { rows.getChildAt(it).findViewById<View>(R.id.enterButton) } }
            enter?.isEnabled == true
        })
        enter!!.performClick()
        assertTrue(driver.runUntil { driver.current is ConsultationCallActivity })
    }
}
