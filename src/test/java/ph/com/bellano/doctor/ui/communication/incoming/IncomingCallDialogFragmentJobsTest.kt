package ph.com.bellano.doctor.ui.communication.incoming

import com.google.gson.JsonParser
import java.time.Instant
import org.junit.After
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.annotation.experimental.LazyApplication
import org.robolectric.shadows.ShadowMediaPlayer
import ph.com.bellano.doctor.AppDriver
import ph.com.bellano.doctor.receiver.OnCallReceiveReceiver
import ph.com.bellano.doctor.ui.main.MainActivity

@RunWith(RobolectricTestRunner::class)
@LazyApplication(LazyApplication.LazyLoad.ON)
class IncomingCallDialogFragmentJobsTest {
    private val driver = AppDriver()

    @After
    fun tearDown() = driver.close()

    @Test
    fun aPatientRequestShowsTheIncomingDialogWhileTheRingingWorkRuns() {
        // The device plays the ringtone the ringing work opens.
        ShadowMediaPlayer.setMediaInfoProvider { ShadowMediaPlayer.MediaInfo(60_000, 0) }
        val appointmentId = driver.backend.addAppointment(driver.backend.patientIds().first(), Instant.now(), "Booked")
        val patientFamilyName = JsonParser.parseString(driver.backend.appointmentJson(appointmentId)).asJsonObject
            .getAsJsonObject("patient").getAsJsonArray("name")[0].asJsonObject["family"].asString
        driver.signedIn().launch()
        assertTrue(driver.runUntil { driver.current is MainActivity })

        // The patient's request, delivered to the receiver as OnCallWorker's broadcast is: the ringing work starts.
        driver.backend.setOnCall(appointmentId)
        OnCallReceiveReceiver().onReceive(driver.app, OnCallReceiveReceiver.createIntent(driver.app, appointmentId))

        assertTrue(driver.runUntil {
            val dialog = (driver.current as? MainActivity)?.incomingCallDialogFragment
            dialog?.binding?.messageTextView?.text?.contains(patientFamilyName) == true && dialog.binding!!.acceptButton.isShown
        })
    }
}
