package ph.com.bellano.doctor.ui.communication.call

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
class ConsultationCallJobsTest {
    private val driver = AppDriver()

    @After
    fun tearDown() = driver.close()

    @Test
    fun acceptingARequestOpensTheCallAndEndingItTellsTheBackend() {
        ShadowMediaPlayer.setMediaInfoProvider { ShadowMediaPlayer.MediaInfo(60_000, 0) }
        val appointmentId = driver.backend.addAppointment(driver.backend.patientIds().first(), Instant.now(), "Booked")
        driver.signedIn().launch()
        assertTrue(driver.runUntil { driver.current is MainActivity })
        driver.backend.setOnCall(appointmentId)
        OnCallReceiveReceiver().onReceive(driver.app, OnCallReceiveReceiver.createIntent(driver.app, appointmentId))
        assertTrue(driver.runUntil {
            (driver.current as? MainActivity)?.incomingCallDialogFragment?.binding?.acceptButton?.isShown == true
        })

        // Accept: the call screen opens for the request.
        (driver.current as MainActivity).incomingCallDialogFragment!!.binding!!.acceptButton.performClick()
        assertTrue("call screen", driver.runUntil { driver.current is ConsultationCallActivity })

        // End call: the backend is told the doctor left.
        driver.backend.clearRequests()
        assertTrue(driver.runUntil {
            val end = driver.current.findViewById<android.view.View>(ph.com.bellano.doctor.R.id.endCallImageView)
            end != null && end.isShown
        })
        driver.current.findViewById<android.view.View>(ph.com.bellano.doctor.R.id.endCallImageView)!!.performClick()
        assertTrue("leave told", driver.runUntil { driver.backend.requests("doctor/leave/$appointmentId").isNotEmpty() })
    }
}
