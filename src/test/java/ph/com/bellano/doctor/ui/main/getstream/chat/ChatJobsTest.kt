package ph.com.bellano.doctor.ui.main.getstream.chat

import android.os.Looper
import android.view.View
import android.widget.TextView
import appointment.AppointmentTabType
import com.google.android.material.tabs.TabLayout
import io.getstream.chat.android.ui.feature.messages.composer.MessageComposerView
import io.getstream.chat.android.ui.feature.messages.list.MessageListView
import java.time.Duration
import java.time.Instant
import java.time.temporal.ChronoUnit
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import org.robolectric.annotation.Config
import org.robolectric.annotation.experimental.LazyApplication
import ph.com.bellano.doctor.AppDriver
import ph.com.bellano.doctor.R
import ph.com.bellano.doctor.ui.clinicalnote.ClinicalNoteActivity
import ph.com.bellano.doctor.ui.main.appointment.main.AppointmentMainFragment

@RunWith(RobolectricTestRunner::class)
@LazyApplication(LazyApplication.LazyLoad.ON)
class ChatJobsTest {
    private val driver = AppDriver()

    @After
    fun tearDown() = driver.close()

    /** Enters a chat consultation happening now from the appointments; its id and the chat screen. */
    private fun enterChatHappeningNow(): Pair<String, android.app.Activity> {
        driver.openAppointments()
        val appointmentId = driver.happeningNow("chat")
        var enter: View? = null
        assertTrue(driver.runUntil { driver.networkUp(); enter = driver.enterButton(); enter?.isEnabled == true })
        enter!!.performClick()
        assertTrue("chat", driver.runUntil { driver.current is ChatActivity })
        return appointmentId to driver.current
    }

    @Test
    fun aChatHappeningNowSendsMessagesTimesTheConsultationAndEndsIt() {
        val (appointmentId, chat) = enterChatHappeningNow()

        // A message typed and sent shows in the list; the consultation's timer runs.
        val composer = chat.findViewById<MessageComposerView>(R.id.messageComposerView)!!
        composer.inputEditText.setText("Good morning, how can I help?")
        composer.sendButton.performClick()
        assertTrue("message", driver.runUntil { chat.findViewById<MessageListView>(R.id.messageListView)!!.messages.any { it.text == "Good morning, how can I help?" } })
        assertTrue("timer", driver.runUntil { chat.findViewById<TextView>(R.id.durationTime)!!.text.matches(Regex("00:0[1-9]")) })

        // End: once the backend takes the doctor's leaving, the note of the consultation opens.
        chat.findViewById<View>(R.id.endChat)!!.performClick()
        assertTrue("note", driver.runUntil { driver.current is ClinicalNoteActivity })
        assertTrue(driver.backend.requests("doctor/leave/$appointmentId").isNotEmpty())
    }

    /** The chat screen's package is instrumented, so its clock (System.currentTimeMillis) is the looper's, which the test advances. */
    @Test
    @Config(instrumentedPackages = ["ph.com.bellano.doctor.ui.main.getstream.chat"])
    fun aChatLeftIdleWarnsInItsLastMinuteThenEnds() {
        val (appointmentId, chat) = enterChatHappeningNow()

        // Typing counts as activity; four minutes without any bring the warning of the last minute.
        chat.findViewById<MessageComposerView>(R.id.messageComposerView)!!.inputEditText.setText("Are you there?")
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMinutes(4).plusSeconds(1))
        assertTrue("warning", driver.runUntil { chat.findViewById<View>(R.id.idle)!!.isShown })

        // At five minutes the consultation ends as End ends it.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMinutes(1))
        assertTrue("note", driver.runUntil { driver.current is ClinicalNoteActivity })
        assertTrue(driver.backend.requests("doctor/leave/$appointmentId").isNotEmpty())
    }

    /** The idle timeout ends the consultation once: one leave request, however long it takes. */
    @Test
    @Config(instrumentedPackages = ["ph.com.bellano.doctor.ui.main.getstream.chat"])
    fun aChatLeftIdleIsEndedOnce() {
        val (appointmentId, _) = enterChatHappeningNow()

        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMinutes(5).plusSeconds(3))
        assertTrue("note", driver.runUntil { driver.current is ClinicalNoteActivity })
        driver.runUntil(400) { false }
        assertEquals(1, driver.backend.requests("doctor/leave/$appointmentId").size)
    }

    /** A chat entered more than five minutes after the chat screen was last in use starts its idle clock afresh and stays open. */
    @Test
    @Config(instrumentedPackages = ["ph.com.bellano.doctor.ui.main.getstream.chat"])
    fun aChatEnteredLongAfterTheLastIsNotEnded() {
        ChatActivity.createChatIntent(RuntimeEnvironment.getApplication(), "", "", false, false)
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMinutes(15))
        val (appointmentId, _) = enterChatHappeningNow()

        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(5))
        assertFalse("ended", driver.runUntil(3_000) { driver.backend.requests("doctor/leave/$appointmentId").isNotEmpty() })
    }
}
