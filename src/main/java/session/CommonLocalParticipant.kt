package session

import chat5.AudioDeviceType

/**
 * The doctor's side of the call: camera, microphone and audio output.
 */
interface CommonLocalParticipant {

    interface CommonLocalParticipantListener {
        fun onCameraStateChanged(isEnabled: Boolean)
        fun onMicStateChanged(isEnabled: Boolean)
        fun onAudioDeviceChanged(audioDevice: AudioDeviceType)
    }
}
