/*
 * Checks that entering a consultation marked as happening now opens the call activity. After
 * opening the appointments, the test waits until the enter button is enabled and then clicks it.
 */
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
        driver.happeningNow()
        var enter: View? = null
        // The button is fetched again on each poll and accepted only once it is enabled; networkUp
        // is repeated on every poll alongside it.
        assertTrue(driver.runUntil { driver.networkUp(); enter = driver.enterButton(); enter?.isEnabled == true })
        enter!!.performClick()
        assertTrue(driver.runUntil { driver.current is ConsultationCallActivity })
    }
}
