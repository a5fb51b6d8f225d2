/*
 * Opens the attached files of a seeded upcoming consultation, taps the first listed file, and
 * checks that a request reaches the system DownloadManager. Permission is answered only if one was
 * requested, so the test works whether or not a prompt appears.
 */
package ph.com.bellano.doctor.ui.main.appointment.file

import android.app.DownloadManager
import android.view.View
import androidx.recyclerview.widget.RecyclerView
import appointment.AppointmentTabType
import org.junit.After
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import org.robolectric.annotation.experimental.LazyApplication
import ph.com.bellano.doctor.AppDriver
import ph.com.bellano.doctor.R

@RunWith(RobolectricTestRunner::class)
@LazyApplication(LazyApplication.LazyLoad.ON)
class AppointmentFileJobsTest {
    private val driver = AppDriver()

    @After
    fun tearDown() = driver.close()

    /** Seeded: the next booked consultation carries the patient's CBC result. */
    @Test
    fun attachedFilesListAndDownloadOne() {
        driver.openAppointmentDetail(AppointmentTabType.UPCOMING, "Dela Cruz")
        assertTrue(driver.runUntil { "View attached files" in driver.texts() })
        driver.current.findViewById<View>(R.id.attachedFilesButton)!!.performClick()
        assertTrue(driver.runUntil { driver.screen() is AppointmentFileFragment && "cbc-result.pdf" in driver.texts() })
        val rows = driver.current.findViewById<RecyclerView>(R.id.recyclerView)!!
        rows.getChildAt(0)!!.performClick()
        // The condition never holds and the result is discarded; this only lets the app run before
        // the test looks for a permission request.
        driver.runUntil(1000) { false }
        if (shadowOf(driver.current).lastRequestedPermission != null) driver.answerPermission(true)
        val downloads = shadowOf(driver.app.getSystemService(DownloadManager::class.java))
        // The Robolectric shadow counts the requests the app enqueued, so any count above zero
        // shows that the tap reached DownloadManager.
        assertTrue(driver.runUntil { downloads.requestCount > 0 })
    }
}
