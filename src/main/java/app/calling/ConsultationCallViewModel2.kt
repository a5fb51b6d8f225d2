/*
 * Manages one video call's media on top of CallMediaController. It holds the calling client,
 * agent, call and device state, and it attaches the first remote participant's video and starts
 * the call timer. It also picks audio devices and starts, stops and switches the local camera. UI
 * work is launched on the activity's lifecycleScope, and mic and camera changes reach the call
 * only while isInCall() holds. context is lateinit, so it must be set before any method that
 * builds renderers or reads activity.
 */
package app.calling

import android.content.Context
import android.widget.FrameLayout
import androidx.core.app.ComponentActivity
import androidx.lifecycle.lifecycleScope
import app.appointment.repo.ClinicRepository
import app.consultation.call.CallActivityController
import app.consultation.call.ShowBigVideoContainer
import app.consultation.call.ShowSmallCameraPlaceholder
import app.consultation.call.ShowSmallVideoContainer
import app.toggle.VideoStreamHolder
import com.twilio.audioswitch.AudioSwitch
import call.session.CallMediaController
import call.session.CallTimerJob
import com.azure.android.communication.calling.Call
import com.azure.android.communication.calling.CallAgent
import com.azure.android.communication.calling.CallClient
import com.azure.android.communication.calling.DeviceManager
import com.azure.android.communication.calling.LocalVideoStream
import com.azure.android.communication.calling.RemoteParticipant
import com.azure.android.communication.calling.RemoteVideoStream
import com.azure.android.communication.calling.VideoDeviceInfo
import com.azure.android.communication.calling.VideoStreamRenderer
import com.azure.android.communication.calling.VideoStreamRendererView
import com.azure.android.communication.common.CommunicationUserIdentifier
import com.azure.android.communication.common.MicrosoftTeamsUserIdentifier
import com.azure.android.communication.common.PhoneNumberIdentifier
import com.azure.android.communication.common.UnknownIdentifier
import kotlinx.coroutines.launch
import ph.com.bellano.doctor.ui.communication.call.ConsultationCallActivity

class ConsultationCallViewModel2(
    val appointmentRepository: ClinicRepository
) : CallMediaController() {

    lateinit var context: Context
    /**
     * Each read casts context again, so a context that is not a ComponentActivity throws
     * ClassCastException here.
     */
    val activity get() = context as ComponentActivity

    var callClient: CallClient? = null
    var callAgent: CallAgent? = null
    var call: Call? = null
    var joined = false
    var videoEnabled = false

    var audioSwitch: AudioSwitch? = null
    var deviceManager: DeviceManager? = null
    var localCameraSource: VideoDeviceInfo? = null
    var localRenderer: VideoStreamHolder? = null
    var remoteRenderer: VideoStreamHolder? = null

    /**
     * This is empty until the first remote participant joins, and while it is non-empty
     * onRemoteParticipantJoined ignores any further participants.
     */
    var remoteParticipantId = ""
    var hangUpRequested = false

    /**
     * The call screen's controller: it finishes the screen when the call ends and shows the waiting
     * state.
     */
    var callController: CallActivityController? = null
    val activityController get() = callController

    /**
     * While deviceManager is null this returns an empty list, so startLocalVideo and switchCamera
     * then do nothing.
     */
    fun getAvailableCameras(): List<VideoDeviceInfo> = deviceManager?.cameras ?: emptyList()

    fun isInCall() = joined && call != null

    /**
     * Only the first participant is handled. Its id is taken from whichever identifier type it
     * has, its first incoming video stream, if any, gets a renderer in remoteVideoContainer, and a
     * state listener is added.
     */
    fun onRemoteParticipantJoined(participant: RemoteParticipant) {
        if (remoteParticipantId.isEmpty()) {
            // Any identifier outside the three named types is cast to UnknownIdentifier, and a
            // different type throws ClassCastException.
            remoteParticipantId = when (val id = participant.identifier) {
                is PhoneNumberIdentifier -> id.phoneNumber
                is MicrosoftTeamsUserIdentifier -> id.userId
                is CommunicationUserIdentifier -> id.id
                else -> (id as UnknownIdentifier).id
            }
            (participant.incomingVideoStreams.firstOrNull() as RemoteVideoStream?)?.let { stream ->
                activity.lifecycleScope.launch {
                    // The remote renderer is built only once; it is rebuilt only after
                    // RemoteVideoTeardownJob sets it back to null.
                    if (remoteRenderer == null) {
                        remoteRenderer = VideoStreamHolder(
                            VideoStreamRenderer(stream, context),
                            null,
                            stream
                        ).also { store ->
                            remoteVideoContainer!!.addView(
                                store.fourth as VideoStreamRendererView,
                                FrameLayout.LayoutParams(-1, -1)
                            )
                        }
                    }
                    videoListener?.apply {
                        activity.lifecycleScope.launch { ShowBigVideoContainer(activity as ConsultationCallActivity)(this) }
                    }
                    // timerRunning keeps a second CallTimerJob from starting, and elapsedSeconds
                    // is reset to 0 only when a new timer starts.
                    if (!timerRunning) {
                        timerRunning = true
                        elapsedSeconds = 0
                        // The timer is launched on scope, not on the activity's lifecycleScope.
                        scope.launch { CallTimerJob(this@ConsultationCallViewModel2).run() }
                    }
                }
            }
            // The listener is added even when the participant had no incoming video stream.
            participant.addOnVideoStreamStateChangedListener(VideoStreamStateListener(this))
        }
    }

    fun selectAudioDevice(filter: EventTypeFilter) {
        val audioSwitchManager = audioSwitch ?: return
        // The first device in availableAudioDevices order that the filter accepts wins.
        val selectedDevice = audioSwitchManager.availableAudioDevices.firstOrNull { e -> filter.invoke(e) }
        if (selectedDevice != null) {
            // The selection is switched only when the device differs.
            if (audioSwitchManager.selectedAudioDevice != selectedDevice) {
                audioSwitchManager.selectDevice(selectedDevice)
            }
        }
    }

    /**
     * This needs both a chosen camera and a non-empty camera list. The view is attached and the
     * small video container shown later on lifecycleScope, while startVideo runs at once and
     * blocks on get(). localRenderer is set last, so it stays unchanged if startVideo throws.
     */
    fun startLocalVideo() {
        val camera = localCameraSource
        if (getAvailableCameras().isNotEmpty() && camera != null) {
            val localVideoStream = LocalVideoStream(camera, context)
            val store = VideoStreamHolder(
                VideoStreamRenderer(localVideoStream, context),
                localVideoStream,
                null
            )
            activity.lifecycleScope.launch {
                AddRendererViewCoroutine(this@ConsultationCallViewModel2, store)
            }
            audioListener?.apply {
                activity.lifecycleScope.launch { ShowSmallVideoContainer(activity as ConsultationCallActivity)(this) }
            }
            if (isInCall()) {
                // For local holders, second holds the LocalVideoStream; remote holders pass null
                // there.
                call!!.startVideo(context, store.second as LocalVideoStream).get()
            }
            localRenderer = store
        }
    }

    /**
     * Every step runs later in one lifecycleScope coroutine: the views are removed, the
     * placeholder is shown, the call's video is stopped while in a call, and the renderer is
     * disposed. localRenderer itself is not cleared.
     */
    fun stopLocalVideo() {
        activity.lifecycleScope.launch {
            localVideoContainer!!.removeAllViews()
            audioListener?.apply {
                activity.lifecycleScope.launch { ShowSmallCameraPlaceholder(activity as ConsultationCallActivity)(this) }
            }
            if (isInCall()) {
                localRenderer?.also {
                    call!!.stopVideo(context, it.second as LocalVideoStream).get()
                }
            }
            localRenderer?.also {
                (it.first as VideoStreamRenderer).dispose()
            }
        }
    }

    override fun setMicEnabled(enabled: Boolean) {
        micOn = enabled
        // Mute changes are sent only while isInCall() holds; otherwise CONNECTED applies micOn.
        if (isInCall()) {
            if (enabled) {
                call!!.unmuteOutgoingAudio(context).get()
            } else {
                call!!.muteOutgoingAudio(context).get()
            }
        }
        // audioListener is told of the change whether or not the call was updated.
        audioListener?.onMicStateChanged(enabled)
    }

    override fun setCameraEnabled(enabled: Boolean) {
        // cameraOn records the requested state even when startLocalVideo does nothing for lack of
        // a camera.
        cameraOn = enabled
        if (enabled) {
            startLocalVideo()
        } else {
            stopLocalVideo()
        }
        audioListener?.onCameraStateChanged(enabled)
    }

    override fun switchCamera() {
        val current = localCameraSource ?: return
        // The next camera is the first one facing the other way; with one camera nothing changes.
        val next = getAvailableCameras().firstOrNull { it.cameraFacing != current.cameraFacing } ?: return
        // For example, with the front camera current and cameras [front, back], next is back. The
        // stream is switched only if localRenderer holds a local stream, and get() blocks until
        // the switch completes.
        localCameraSource = next
        (localRenderer?.second as LocalVideoStream?)?.switchSource(next)?.get()
    }
}
