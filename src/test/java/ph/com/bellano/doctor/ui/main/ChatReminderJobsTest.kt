/*
 * Checks, under Robolectric, that leaving the app during a chat consultation queues a reminder
 * job, and that the job posts a notification leading back to the main screen. The driver opens the
 * appointments, marks a chat as happening now and leaves the app. The test then polls
 * WorkManager's unique work for an enqueued entry with a five-minute delay. It advances the main
 * looper by five minutes and finds the notification by its text.
 */
package ph.com.bellano.doctor.ui.main

import android.app.NotificationManager
import android.content.Context
import android.os.Looper
import android.view.View
import androidx.work.WorkInfo
import androidx.work.WorkManager
import appointment.AppointmentTabType
import com.google.android.material.tabs.TabLayout
import java.time.Duration
import java.time.Instant
import java.time.temporal.ChronoUnit
import java.util.concurrent.TimeUnit
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import org.robolectric.annotation.Config
import org.robolectric.annotation.experimental.LazyApplication
import ph.com.bellano.doctor.AppDriver
import ph.com.bellano.doctor.R
import ph.com.bellano.doctor.ui.main.appointment.main.AppointmentMainFragment

@RunWith(RobolectricTestRunner::class)
@LazyApplication(LazyApplication.LazyLoad.ON)
class ChatReminderJobsTest {
    /**
     * JUnit builds a new instance for each test, so each test gets its own driver, and tearDown
     * closes it afterwards.
     */
    private val driver = AppDriver()

    @After
    fun tearDown() = driver.close()

    /** WorkManager's package is instrumented, so its clock (System.currentTimeMillis) is the looper's, which the test advances. */
    @Test
    @Config(instrumentedPackages = ["androidx.work"])
    fun leavingTheAppWithAChatHappeningNowRemindsOfItFiveMinutesLater() {
        driver.openAppointments()
        driver.happeningNow("chat")
        // The chat happening now is listed (its row marks the chat active).
        assertTrue(driver.runUntil { driver.enterButton() != null })

        // Leaving the app queues the reminder, due five minutes later.
        driver.leaveApp()
        val work = WorkManager.getInstance(driver.app)
        assertTrue(driver.runUntil {
            // Both state and delay must match, so an entry that already ran or was queued with
            // another delay does not count; five minutes is 300000 ms.
            work.getWorkInfosForUniqueWork("NotificationWorker").get().any { it.state == WorkInfo.State.ENQUEUED && it.initialDelayMillis == TimeUnit.MINUTES.toMillis(5) }
        })

        // Five minutes on, the reminder shows; it opens the main screen.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMinutes(5))
        val notifications = shadowOf(driver.app.getSystemService(Context.NOTIFICATION_SERVICE) as NotificationManager)
        // This is a lambda so that each poll reads the notifications again; singleOrNull gives
        // null both when no notification carries this text and when more than one does.
        val reminder = { notifications.allNotifications.singleOrNull { shadowOf(it).contentText?.toString() == "Your patient is waiting. Please return to your consultation." } }
        assertTrue(driver.runUntil { reminder() != null })
        val notification = reminder()!!
        val opened = shadowOf(notification.contentIntent).savedIntent
        assertEquals(MainActivity::class.java.name, opened.component!!.className)
        assertTrue(opened.getBooleanExtra("from_push_notification", false))
    }
}
