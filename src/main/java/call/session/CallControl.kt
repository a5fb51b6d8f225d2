package call.session

import chat5.AudioDeviceType

/**
 * What the call screen controls on a call: its microphone, camera and audio output.
 */
interface CallControl {
    fun setMicEnabled(enabled: Boolean)
    fun setCameraEnabled(enabled: Boolean)
    fun switchCamera()
    fun setAudioDevice(audioDeviceType: AudioDeviceType)
}
