/*
 * Checks that a patient's call request for a booked appointment shows the incoming-call dialog
 * with the patient's name. The family name is taken from the first entry of the patient's name
 * array in the backend JSON. The test then waits until the dialog's message text contains that
 * name.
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
class IncomingCallDialogFragmentJobsTest {
    private val driver = AppDriver()

    @After
    fun tearDown() = driver.close()

    @Test
    fun aPatientRequestShowsTheIncomingDialogWhileTheRingingWorkRuns() {
        val appointmentId = driver.backend.addAppointment(driver.backend.patientIds().first(), Instant.now(), "Booked")
        // Reading the name from the backend's record of this appointment keeps the check valid
        // whichever patient comes first in the list.
        val patientFamilyName = JsonParser.parseString(driver.backend.appointmentJson(appointmentId)).asJsonObject
            .getAsJsonObject("patient").getAsJsonArray("name")[0].asJsonObject["family"].asString
        // The patient's request, as OnCallWorker's broadcast delivers it: the ringing work starts and the dialog shows.
        val dialog = driver.ringIn(appointmentId)
        // The binding and the text view are null-checked because the dialog may not have built its
        // view when polling starts.
        assertTrue(driver.runUntil { dialog.binding?.messageTextView?.text?.contains(patientFamilyName) == true })
    }
}
