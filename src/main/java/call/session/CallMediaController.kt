/*
 * Holds a call's shared media state (video containers, mic and camera flags, audio output and an
 * elapsed-seconds timer) and routes audio output choices. setAudioDevice works only when the
 * instance is a ConsultationCallViewModel2, since it casts itself to that type.
 */
package call.session

import android.widget.FrameLayout
import app.calling.ConsultationCallViewModel2
import app.calling.EventTypeFilter
import chat5.AudioDeviceType
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.Job
import session.CommonCallConnection
import session.CommonLocalParticipant
import session.CommonRemoteParticipant

abstract class CallMediaController :CallControl{
    val job = Job()
    /**
     * Runs on IO and is bound to one Job, so cancelling that Job cancels everything launched here.
     */
    val scope = CoroutineScope(Dispatchers.IO + job)

    var localVideoContainer: FrameLayout?=null
    var remoteVideoContainer: FrameLayout?=null
    var cameraOn = true
    var callUi: CommonCallConnection.CallConnectionListener? = null
    var audioListener: CommonLocalParticipant.CommonLocalParticipantListener? = null
    var videoListener: CommonRemoteParticipant.CommonRemoteParticipantListener? = null

    var micOn = true
    var currentAudioDevice = AudioDeviceType.SPEAKERPHONE
    /**
     * Incremented once per loop pass by CallTimerJob while timerRunning is true.
     */
    var elapsedSeconds = 0L
    var timerRunning = false

    override fun setAudioDevice(audioDeviceType: AudioDeviceType) {
        // Stored before any routing, so currentAudioDevice always reflects the last request.
        currentAudioDevice = audioDeviceType

        val viewModel = (this as ConsultationCallViewModel2)

        // Each device type maps to its own EventTypeFilter instance passed to selectAudioDevice.
        when (audioDeviceType) {
            AudioDeviceType.SPEAKERPHONE -> {
                viewModel.selectAudioDevice(EventTypeFilter.instanceOfChatEvent)
            }
            AudioDeviceType.EARPIECE ->{
                viewModel.selectAudioDevice(EventTypeFilter.instanceOfSecondEvent)
            }
            AudioDeviceType.WIRED_HEADSET ->{
                viewModel.selectAudioDevice(EventTypeFilter.instanceOfThirdEvent)
            }
            AudioDeviceType.BLUETOOTH_HEADSET ->{
                viewModel.selectAudioDevice(EventTypeFilter.instanceOfFourthEvent)
            }
        }


        // The listener is told after routing; with no listener set, the change goes unreported.
        audioListener?.onAudioDeviceChanged(audioDeviceType)

    }

}
