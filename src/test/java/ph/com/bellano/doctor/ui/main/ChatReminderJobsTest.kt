package ph.com.bellano.doctor.ui.main

import android.view.View
import androidx.work.WorkInfo
import androidx.work.WorkManager
import appointment.AppointmentTabType
import com.google.android.material.tabs.TabLayout
import java.time.Instant
import java.time.temporal.ChronoUnit
import java.util.concurrent.TimeUnit
import org.junit.After
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.annotation.experimental.LazyApplication
import ph.com.bellano.doctor.AppDriver
import ph.com.bellano.doctor.R
import ph.com.bellano.doctor.ui.main.appointment.main.AppointmentMainFragment

@RunWith(RobolectricTestRunner::class)
@LazyApplication(LazyApplication.LazyLoad.ON)
class ChatReminderJobsTest {
    private val driver = AppDriver()

    @After
    fun tearDown() = driver.close()

    @Test
    fun leavingTheAppWithAChatHappeningNowQueuesTheReminder() {
        driver.openAppointments()
        driver.happeningNow("chat")
        // The chat happening now is listed (its row marks the chat active).
        assertTrue(driver.runUntil { driver.enterButton() != null })

        // Leaving the app queues the reminder, due five minutes later.
        driver.leaveApp()
        val work = WorkManager.getInstance(driver.app)
        assertTrue(driver.runUntil {
            work.getWorkInfosForUniqueWork("NotificationWorker").get().any { it.state == WorkInfo.State.ENQUEUED && it.initialDelayMillis == TimeUnit.MINUTES.toMillis(5) }
        })
    }
}
