/*
 * Drives the app through a completed consultation's detail screen and checks that both ways of
 * reviewing its chat show stored messages. The test reads the appointment's communication block
 * from the backend JSON to get the practitioner and patient identity IDs. It posts a patient
 * message to an Azure chat thread and expects that message in the history screen. It then goes
 * back to the detail screen and waits for the Stream ChatClient to have a user. Finally it sends a
 * message on the appointment's messaging channel and expects ChatActivity to list it with the
 * composer hidden.
 */
package ph.com.bellano.doctor.ui.communication.chat.history

import android.view.View
import appointment.AppointmentTabType
import com.google.gson.JsonParser
import com.azure.android.communication.chat.ChatClient as AzureChatClient
import io.getstream.chat.android.client.ChatClient
import io.getstream.chat.android.models.Message
import io.getstream.chat.android.ui.feature.messages.list.MessageListView
import org.junit.After
import org.junit.Assert.assertFalse
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.annotation.experimental.LazyApplication
import ph.com.bellano.doctor.AppDriver
import ph.com.bellano.doctor.R
import ph.com.bellano.doctor.ui.main.appointment.detail.AppointmentDetailFragment
import ph.com.bellano.doctor.ui.main.getstream.chat.ChatActivity

@RunWith(RobolectricTestRunner::class)
@LazyApplication(LazyApplication.LazyLoad.ON)
class ConsultationChatHistoryJobsTest {
    private val driver = AppDriver()

    /**
     * Closes the driver after each test, so no screen or backend state carries into the next test.
     */
    @After
    fun tearDown() = driver.close()

    /** Seeded: yesterday's completed consultation of Juan Dela Cruz. */
    @Test
    fun theDetailOfACompletedConsultationOpensItsChatHistory() {
        // Opens the completed tab's appointment whose entry matches the family name; the seeded
        // data is expected to hold exactly one such consultation.
        driver.openAppointmentDetail(AppointmentTabType.COMPLETED, "Dela Cruz")
        assertTrue(driver.runUntil { driver.view<View>(R.id.openChatHistory).isShown })
        // The consultation's chat thread holds what the patient wrote.
        val communication = JsonParser.parseString(driver.backend.appointmentJson((driver.screen() as AppointmentDetailFragment).appointmentId)).asJsonObject["communication"].asJsonObject
        val patient = communication["user"].asJsonObject["identityID"].asString
        // Both identity IDs join the thread, so the message sits in the consultation's thread
        // before the history button is pressed.
        AzureChatClient("token").createChatThread("consultation", listOf(communication["practitioner"].asJsonObject["identityID"].asString, patient))
            .sendMessage("My fever is gone.", patient)
        driver.click(R.id.openChatHistory)
        assertTrue(driver.runUntil {
            (driver.screen() as? ConsultationChatHistoryFragment)?.binding?.patientNameTextView?.text?.contains("Dela Cruz") == true
        })
        // The message is looked for among all texts on screen, so the check does not depend on how
        // the history list lays out its rows.
        assertTrue(driver.runUntil { "My fever is gone." in driver.texts() })

        // Its chat's messages, as the consultation left them in the chat service, show read-only from the detail's message button.
        (driver.current as androidx.activity.ComponentActivity).onBackPressedDispatcher.onBackPressed()
        // The send below goes through ChatClient.instance(), so the wait covers both the client
        // being initialized and a user being connected.
        assertTrue(driver.runUntil { driver.screen() is AppointmentDetailFragment && ChatClient.isInitialized && ChatClient.instance().getCurrentUser() != null })
        val appointmentId = (driver.screen() as AppointmentDetailFragment).appointmentId
        // The channel id is "messaging:" followed by the appointment id, so the message lands on
        // the channel that the message button is expected to open.
        ChatClient.instance().channel("messaging:$appointmentId").sendMessage(Message(text = "Take the tablets after meals.")).execute()
        driver.click(R.id.messageButton)
        assertTrue(driver.runUntil { (driver.current as? ChatActivity)?.findViewById<MessageListView>(R.id.messageListView)?.messages?.any { it.text == "Take the tablets after meals." } == true })
        // A hidden composer is what makes this chat read-only; the !! makes the test fail if the
        // layout has no composer view at all.
        assertFalse(driver.current.findViewById<View>(R.id.messageComposerView)!!.isShown)
    }
}
