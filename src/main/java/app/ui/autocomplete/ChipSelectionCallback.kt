/*
 * A function object that acts on a selection according to type and casts target to match. Types 0,
 * 1 and 2 add the first argument to target as a ChipCustomAdapter item. Any other type reads the
 * second argument as an audio device, maps it to an AudioDeviceType, stores it on target as a
 * CallMediaController and notifies its audio listener. A target of the wrong class throws
 * ClassCastException.
 */
package app.ui.autocomplete

import chat5.AudioDeviceType
import com.twilio.audioswitch.AudioDevice
import call.session.CallMediaController
import ph.com.bellano.doctor.ui.common.adapter.ChipCustomAdapter

class ChipSelectionCallback(
    private val target: Any,
    private val type: Int
) : (Any?, Any?) -> Unit {

    /**
     * For chip types p2 is ignored; SingleSelectItemClickListener passes the position there.
     */
    override fun invoke(p1: Any?, p2: Any?) {
        when (type) {
            0 -> {
                handleEvent(p1)
            }
            1 -> {
                handleEvent(p1)
            }

            2 ->{
                handleEvent(p1)
            }

            else ->{
                val deviceList = p1 as List<AudioDevice>
                // A null p2 also falls through to the default branch.
                val audioDevice = p2 as AudioDevice?

                val selectedAudioDevice: AudioDeviceType = when (audioDevice) {
                    is AudioDevice.BluetoothHeadset -> AudioDeviceType.BLUETOOTH_HEADSET
                    is AudioDevice.WiredHeadset -> AudioDeviceType.WIRED_HEADSET
                    is AudioDevice.Earpiece -> AudioDeviceType.EARPIECE
                    is AudioDevice.Speakerphone -> AudioDeviceType.SPEAKERPHONE
                    else -> AudioDeviceType.SPEAKERPHONE // Default option if none match
                }

                (target as CallMediaController).apply {
                    // The device is stored before the listener is told; the listener call is
                    // skipped when audioListener is null.
                    this.currentAudioDevice = selectedAudioDevice
                    this.audioListener?.onAudioDeviceChanged(selectedAudioDevice)
                }
            }
        }
    }

    private fun handleEvent(event: Any?) {
        when (type) {
            // Casting a null event to Any throws instead of adding null.
            0 -> (target as ChipCustomAdapter<Any>).addItem(event as Any)
            1 -> (target as ChipCustomAdapter<Any>).addItem(event as Any)
            else -> (target as ChipCustomAdapter<Any>).addItem(event as Any)
        }
    }
}
