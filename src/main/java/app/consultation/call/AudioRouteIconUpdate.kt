/*
 * Maps an audio output route to one of four drawables and sets it on the call screen's speaker
 * control button.
 */
package app.consultation.call

import chat5.AudioDeviceType
import kotlinx.coroutines.CoroutineScope
import ph.com.bellano.doctor.R
import ph.com.bellano.doctor.ui.communication.call.ConsultationCallActivity

class AudioRouteIconUpdate(
    private val activity: ConsultationCallActivity,
    private val audioRoute: AudioDeviceType
): suspend (CoroutineScope) -> Unit {
    override suspend fun invoke(scope: CoroutineScope) {
        // The when has no else branch, so it covers every AudioDeviceType value, and a new route
        // type will not compile here until it is given an icon.
        val resId = when (audioRoute) {
            AudioDeviceType.BLUETOOTH_HEADSET -> R.drawable.ic_audio_bluetooth_headset
            AudioDeviceType.WIRED_HEADSET -> R.drawable.ic_audio_wired_headset
            AudioDeviceType.EARPIECE -> R.drawable.ic_audio_earpiece
            AudioDeviceType.SPEAKERPHONE -> R.drawable.ic_audio_speakerphone
        }

        activity.viewBinding.speakerControlImageView.setImageResource(resId)
    }
}
