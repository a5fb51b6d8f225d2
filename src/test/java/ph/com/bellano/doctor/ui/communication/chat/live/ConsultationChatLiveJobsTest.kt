/*
 * Checks the live chat reached from an accepted consultation call. A booked appointment rings in
 * and is accepted, and the call screen's message button opens ConsultationChatLiveActivity. The
 * test waits for the send button to be enabled, which marks a connected chat, then types and sends
 * a message and expects its text on screen.
 */
package ph.com.bellano.doctor.ui.communication.chat.live

import android.view.View
import java.time.Instant
import org.junit.After
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.annotation.experimental.LazyApplication
import ph.com.bellano.doctor.AppDriver
import ph.com.bellano.doctor.R
import ph.com.bellano.doctor.ui.communication.call.ConsultationCallActivity

@RunWith(RobolectricTestRunner::class)
@LazyApplication(LazyApplication.LazyLoad.ON)
class ConsultationChatLiveJobsTest {
    private val driver = AppDriver()

    @After
    fun tearDown() = driver.close()

    @Test
    fun theChatOfTheCallConnectsAndSendsMessages() {
        // Uses the first patient the backend lists, timed now and already booked, so that the
        // ring-in has a valid appointment.
        val appointmentId = driver.backend.addAppointment(driver.backend.patientIds().first(), Instant.now(), "Booked")
        driver.ringIn(appointmentId).binding!!.acceptButton.performClick()
        assertTrue("call screen", driver.runUntil {
            driver.current is ConsultationCallActivity && driver.current.findViewById<View>(R.id.messageImageView)?.isShown == true
        })

        // The chat button of the call opens the live chat, which connects and enables input.
        driver.current.findViewById<View>(R.id.messageImageView)!!.performClick()
        // The as? cast yields null, and so false, while the call screen is still current, so
        // polling can start right after the click.
        assertTrue("input enabled", driver.runUntil {
            (driver.current as? ConsultationChatLiveActivity)?.viewBinding?.sendImageView?.isEnabled == true
        })
        val chat = driver.current as ConsultationChatLiveActivity
        chat.viewBinding.messageEditText.setText("Please rest today")
        chat.viewBinding.sendImageView.performClick()
        // The sent text is searched among all texts on screen, so it passes once the message
        // appears anywhere in the list.
        assertTrue("message shown", driver.runUntil { "Please rest today" in driver.texts() })
    }
}
