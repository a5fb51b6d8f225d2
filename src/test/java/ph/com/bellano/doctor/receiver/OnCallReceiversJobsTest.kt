package ph.com.bellano.doctor.receiver

import android.app.Notification
import android.app.NotificationManager
import android.view.View
import androidx.work.OneTimeWorkRequestBuilder
import androidx.work.WorkInfo
import androidx.work.WorkManager
import androidx.work.impl.foreground.SystemForegroundService
import com.google.android.material.bottomnavigation.BottomNavigationView
import java.time.Instant
import org.junit.After
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import org.robolectric.android.controller.ServiceController
import org.robolectric.annotation.experimental.LazyApplication
import org.robolectric.shadows.ShadowMediaPlayer
import ph.com.bellano.doctor.AppDriver
import ph.com.bellano.doctor.R
import ph.com.bellano.doctor.ui.main.appointment.main.AppointmentMainFragment
import ph.com.bellano.doctor.ui.main.schedule.ScheduleFragment
import ph.com.bellano.doctor.worker.OnCallOnlineWorker

@RunWith(RobolectricTestRunner::class)
@LazyApplication(LazyApplication.LazyLoad.ON)
class OnCallReceiversJobsTest {
    private val driver = AppDriver()
    private var foreground: ServiceController<SystemForegroundService>? = null

    @After
    fun tearDown() {
        foreground?.destroy()
        driver.close()
    }

    /** The notification [id] titled [title], once the system has run the foreground service the workers asked for. */
    private fun shown(id: Int, title: String): Notification? {
        val service = (foreground ?: Robolectric.buildService(SystemForegroundService::class.java).create().also { foreground = it }).get()
        while (true) {
            val intent = shadowOf(driver.app).nextStartedService ?: break
            if (intent.component?.className == SystemForegroundService::class.java.name) service.onStartCommand(intent, 0, 1)
        }
        val notification = shadowOf(driver.app.getSystemService(NotificationManager::class.java)).getNotification(id)
        return notification?.takeIf { shadowOf(it).contentTitle == title }
    }

    private fun statusSent(status: String) = driver.backend.requests().any { it.path.endsWith("doctors/update-status") && it.body.contains("\"$status\"") }

    /** The on-call notifications' actions reach their receivers: status sent, ringing started and stopped, waiting work stopped. */
    @Test
    fun theOnCallNotificationsActionsReachTheirReceivers() {
        val appointmentId = driver.backend.addAppointment(driver.backend.patientIds().first(), Instant.now(), "Booked")
        driver.backend.setConsultationType(appointmentId, "video")
        ShadowMediaPlayer.setMediaInfoProvider { ShadowMediaPlayer.MediaInfo(60_000, 0) } // the ringtone
        driver.signedIn().launch()
        assertTrue(driver.runUntil { driver.screen() is AppointmentMainFragment })
        // The schedule's on-call switch starts OnCallWorker; the doctor is offline.
        driver.current.findViewById<BottomNavigationView>(R.id.bottomNavigationView)!!.findViewById<View>(R.id.scheduleFragment)!!.performClick()
        assertTrue(driver.runUntil { driver.screen() is ScheduleFragment })
        var notification: Notification? = null
        // The worker waits for a network (slow to start when the machine is loaded).
        assertTrue(driver.runUntil(120_000) { driver.networkUp(); notification = shown(-2, "Offline"); notification != null })
        driver.backend.clearRequests()
        notification!!.actions.single().actionIntent.send() // "Go online": OnCallStatusReceiver
        assertTrue(driver.runUntil { shown(-2, "Online") != null })
        assertTrue(statusSent("online"))

        // A patient's request: OnCallWorker tells OnCallReceiveReceiver, which starts the ringing work.
        driver.backend.setOnCall(appointmentId)
        assertTrue(driver.runUntil { shown(-3, "Incoming call") != null })
        // The patient withdraws it: the ringing work ends and its notification goes.
        driver.backend.setOnCall("")
        val workManager = WorkManager.getInstance(driver.app)
        assertTrue(driver.runUntil { workManager.getWorkInfosForUniqueWork("CallReceived").get().all { it.state.isFinished } && shown(-3, "Incoming call") == null })

        assertTrue(driver.runUntil { notification = shown(-2, "Online"); notification != null })
        notification!!.actions.single().actionIntent.send() // "Go offline"
        assertTrue(driver.runUntil { shown(-2, "Offline") != null })
        assertTrue(statusSent("offline"))

        // Leaving the app while offline stops OnCallWorker (its notification goes with the service that showed it).
        driver.leaveApp()
        assertTrue(driver.runUntil { workManager.getWorkInfosForUniqueWork("OnCall").get().all { it.state.isFinished } })
        foreground!!.destroy()
        foreground = null
        while (shadowOf(driver.app).nextStartedService != null) Unit
        // OnCallOnlineWorker sets the doctor online and waits; nothing in the app enqueues it, so the test does.
        driver.backend.clearRequests()
        val waiting = OneTimeWorkRequestBuilder<OnCallOnlineWorker>().build()
        workManager.enqueue(waiting)
        assertTrue(driver.runUntil { notification = shown(-2, "On call"); notification != null })
        assertTrue(driver.runUntil { statusSent("online") })
        notification!!.actions.single().actionIntent.send() // "Set offline": OnCallOfflineReceiver
        assertTrue(driver.runUntil {
            workManager.getWorkInfoById(waiting.id).get()?.state == WorkInfo.State.CANCELLED && statusSent("offline")
        })
    }
}
