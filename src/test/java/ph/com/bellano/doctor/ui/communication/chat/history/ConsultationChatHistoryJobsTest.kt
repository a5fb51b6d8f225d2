package ph.com.bellano.doctor.ui.communication.chat.history

import appointment.AppointmentTabType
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
class ConsultationChatHistoryJobsTest {
    private val driver = AppDriver()

    @After
    fun tearDown() = driver.close()

    /** Seeded: yesterday's completed consultation of Juan Dela Cruz. */
    @Test
    fun theDetailOfACompletedConsultationOpensItsChatHistory() {
        driver.openAppointmentDetail(AppointmentTabType.COMPLETED, "Dela Cruz")
        assertTrue(driver.runUntil { driver.view<android.view.View>(R.id.openChatHistory).isShown })
        driver.click(R.id.openChatHistory)
        assertTrue(driver.runUntil {
            (driver.screen() as? ConsultationChatHistoryFragment)?.binding?.patientNameTextView?.text?.contains("Dela Cruz") == true
        })
    }
}
