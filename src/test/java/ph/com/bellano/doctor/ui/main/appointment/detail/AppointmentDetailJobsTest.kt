/*
 * Checks that refusing storage access when downloading a completed consultation's clinical note
 * leads to an error message in a dialog. The test opens the detail, waits for the download icon,
 * taps it, denies the permission and waits for the message.
 */
package ph.com.bellano.doctor.ui.main.appointment.detail

import android.view.View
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
class AppointmentDetailJobsTest {
    private val driver = AppDriver()

    @After
    fun tearDown() = driver.close()

    /** Seeded: yesterday's completed consultation of Juan Dela Cruz, with its note. */
    @Test
    fun refusingStorageForADownloadShowsTheError() {
        driver.openAppointmentDetail(AppointmentTabType.COMPLETED, "Dela Cruz")
        assertTrue(driver.runUntil { driver.current.findViewById<View>(R.id.clinicalNoteDownloadImageView)?.isShown == true })
        driver.current.findViewById<View>(R.id.clinicalNoteDownloadImageView)!!.performClick()
        // The condition is always false and the result is ignored, so this call only lets the app
        // run before the permission is answered.
        driver.runUntil(1000) { false }
        driver.answerPermission(false)
        assertTrue(driver.runUntil { "Allow storage access to download files." in driver.dialogTexts() })
    }
}
