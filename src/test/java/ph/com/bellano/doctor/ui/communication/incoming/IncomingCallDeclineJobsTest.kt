/*
 * Checks that declining an incoming consultation request reports the decline to the backend and
 * dismisses the dialog. A booked appointment rings in and the decline button is pressed. The test
 * then waits for the stored status to read Practitioner_cancelled and then for the dialog to be
 * removed.
 */
package ph.com.bellano.doctor.ui.communication.incoming

import com.google.gson.JsonParser
import java.time.Instant
import org.junit.After
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.annotation.experimental.LazyApplication
import ph.com.bellano.doctor.AppDriver

@RunWith(RobolectricTestRunner::class)
@LazyApplication(LazyApplication.LazyLoad.ON)
class IncomingCallDeclineJobsTest {
    private val driver = AppDriver()

    @After
    fun tearDown() = driver.close()

    @Test
    fun decliningARequestTellsTheBackendAndClosesTheDialog() {
        val appointmentId = driver.backend.addAppointment(driver.backend.patientIds().first(), Instant.now(), "Booked")
        val dialog = driver.ringIn(appointmentId)
        dialog.binding!!.declineButton.performClick()
        // The status is read back from the backend's own record, so this passes only after the
        // decline request has been handled there.
        assertTrue("declined", driver.runUntil {
            JsonParser.parseString(driver.backend.appointmentJson(appointmentId)).asJsonObject["status"].asString == "Practitioner_cancelled"
        })
        // isAdded turns false once the dialog fragment has been removed from its fragment manager.
        assertTrue("closed", driver.runUntil { !dialog.isAdded })
    }
}
