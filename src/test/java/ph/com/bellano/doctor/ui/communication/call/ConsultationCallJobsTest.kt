/*
 * Runs a whole video consultation call against the driver's backend. The test picks the
 * appointment whose patient attached cbc-result.pdf, makes it a video consultation, grants the
 * call permissions and sets up the phone's audio output. It then accepts the ringing request. On
 * the call screen it has the patient ring in through the call agent, works the mute, camera,
 * switch-camera and speaker controls, and checks each one on the view model. It opens the note,
 * the files and the chat from the call and comes back from each, and finally ends the call.
 */
package ph.com.bellano.doctor.ui.communication.call

import app.calling.ConsultationCallViewModel2
import chat5.AudioDeviceType
import com.twilio.audioswitch.AudioDevice
import com.azure.android.communication.calling.CameraFacing
import com.azure.android.communication.common.CommunicationUserIdentifier
import android.Manifest
import android.app.DownloadManager
import android.content.pm.PackageManager
import android.media.AudioDeviceInfo
import android.media.AudioManager
import android.os.Looper
import java.time.Duration
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import org.robolectric.shadows.AudioDeviceInfoBuilder
import org.robolectric.annotation.experimental.LazyApplication
import ph.com.bellano.doctor.AppDriver
import ph.com.bellano.doctor.ui.clinicalnote.ClinicalNoteActivity
import ph.com.bellano.doctor.ui.communication.chat.live.ConsultationChatLiveActivity
import ph.com.bellano.doctor.ui.communication.file.OnCallPatientFileActivity
import stubs.backend.StubBackend

@RunWith(RobolectricTestRunner::class)
@LazyApplication(LazyApplication.LazyLoad.ON)
class ConsultationCallJobsTest {
    private val driver = AppDriver()

    @After
    fun tearDown() = driver.close()

    @Test
    fun acceptingARequestOpensTheCallAndEndingItTellsTheBackend() {
        // The seeded appointment with a file the patient attached, as a video consultation.
        val appointmentId = driver.backend.appointmentIds(StubBackend.DOCTOR_EMAIL).first { driver.backend.appointmentJson(it)!!.contains("cbc-result.pdf") }
        driver.backend.setConsultationType(appointmentId, "video")
        // Grants the microphone and camera for the call and Bluetooth connect for audio routing.
        shadowOf(driver.app).grantPermissions(Manifest.permission.RECORD_AUDIO, Manifest.permission.CAMERA, Manifest.permission.BLUETOOTH_CONNECT)
        // The phone has an earpiece and a speaker.
        shadowOf(driver.app.packageManager).setSystemFeature(PackageManager.FEATURE_TELEPHONY, true)
        shadowOf(driver.app.packageManager).setSystemFeature(PackageManager.FEATURE_AUDIO_OUTPUT, true)
        // The audio manager reports a built-in speaker as an output device.
        shadowOf(driver.app.getSystemService(AudioManager::class.java)).setOutputDevices(listOf(AudioDeviceInfoBuilder.newBuilder().setType(AudioDeviceInfo.TYPE_BUILTIN_SPEAKER).build()))
        // ringIn gives the incoming request, whose Accept button opens the call screen.
        driver.ringIn(appointmentId).binding!!.acceptButton.performClick()
        assertTrue("call screen", driver.runUntil { driver.current is ConsultationCallActivity })

        // The patient's call reaches the agent: their video shows and the timer runs.
        val call = driver.current as ConsultationCallActivity
        // The cast to ConsultationCallViewModel2 gives the test direct access to the agent, the
        // call, the camera source and the audio state.
        val manager = call.getCallManager() as ConsultationCallViewModel2
        // The agent is created after the screen opens, so the test polls for it.
        assertTrue("agent", driver.runUntil { manager.callAgent != null })
        // ring makes a remote user named patient call in, which brings up the large video
        // container.
        manager.callAgent!!.ring(CommunicationUserIdentifier("patient"))
        assertTrue("video", driver.runUntil { call.viewBinding.bigVideoContainerFrameLayout.isShown })
        // The pattern accepts 00:00:02 to 00:00:09, so the timer must have counted at least two
        // seconds.
        assertTrue("timer", driver.runUntil { call.viewBinding.timerTextView.text.matches(Regex("00:00:0[2-9]")) })

        // Mute, camera off and on, switch camera.
        call.viewBinding.micControlImageView.performClick()
        // Mute is checked on the call's outgoing audio, not on the icon.
        assertTrue("muted", driver.runUntil { manager.call!!.isOutgoingAudioMuted })
        call.viewBinding.cameraControlImageView.performClick()
        // With the camera off, the switch-camera button is hidden; it must show again once the
        // camera is back on.
        assertTrue("camera off", driver.runUntil { !call.viewBinding.switchCameraImageView.isShown })
        // Advances the main looper 300 ms between the two camera clicks.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(300))
        call.viewBinding.cameraControlImageView.performClick()
        assertTrue("camera on", driver.runUntil { call.viewBinding.switchCameraImageView.isShown })
        call.viewBinding.switchCameraImageView.performClick()
        // A single switch must leave the local camera facing BACK.
        assertEquals(CameraFacing.BACK, manager.localCameraSource!!.cameraFacing)

        // Audio route: the speaker button switches between the earpiece and the speaker.
        val route = manager.currentAudioDevice
        call.viewBinding.speakerControlImageView.performClick()
        assertTrue("audio route", driver.runUntil {
            val speaker = manager.currentAudioDevice == AudioDeviceType.SPEAKERPHONE
            // Whichever way the route moved, the button's selected state and the audio switch's
            // selected device must agree on whether the route is now the speakerphone.
            manager.currentAudioDevice != route && call.viewBinding.speakerControlImageView.isSelected == speaker
                && (manager.audioSwitch!!.selectedAudioDevice is AudioDevice.Speakerphone) == speaker
        })

        // The note, the patient's files (with the file they attached) and the chat open from the call.
        for ((button, screen) in listOf(call.viewBinding.appointmentButton to ClinicalNoteActivity::class.java,
                call.viewBinding.fileImageView to OnCallPatientFileActivity::class.java,
                call.viewBinding.messageImageView to ConsultationChatLiveActivity::class.java)) {
            // Each button must open its screen, and finishing that screen must make the call
            // screen current again before the next button.
            button.performClick()
            assertTrue(screen.simpleName, driver.runUntil { screen.isInstance(driver.current) })
            if (screen == OnCallPatientFileActivity::class.java) {
                // The files screen must list the attached file by name.
                assertTrue(driver.runUntil { "cbc-result.pdf" in driver.texts() })
                // Tapping the file downloads it.
                (driver.current as OnCallPatientFileActivity).viewBinding.recyclerView.getChildAt(0).performClick()
                val downloads = shadowOf(driver.app.getSystemService(DownloadManager::class.java))
                // Exactly one download must be enqueued with the DownloadManager.
                assertTrue("download", driver.runUntil { downloads.requestCount == 1 })
            }
            driver.current.finish()
            assertTrue(driver.runUntil { driver.current === call })
        }

        // End call: the backend is told the doctor left.
        driver.backend.clearRequests()
        // Polls the current screen until its end-call button exists and is shown.
        assertTrue(driver.runUntil {
            val end = driver.current.findViewById<android.view.View>(ph.com.bellano.doctor.R.id.endCallImageView)
            end != null && end.isShown
        })
        driver.current.findViewById<android.view.View>(ph.com.bellano.doctor.R.id.endCallImageView)!!.performClick()
        // A doctor/leave request with the appointment id must reach the backend, and then the
        // completed screen must open.
        assertTrue("leave told", driver.runUntil { driver.backend.requests("doctor/leave/$appointmentId").isNotEmpty() })
        assertTrue("completed", driver.runUntil { driver.current is ConsultationCallCompletedActivity })
    }
}
