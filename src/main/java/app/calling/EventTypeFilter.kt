/*
 * Predicate over AudioDevice that matches one device type chosen by an integer setting, usable
 * wherever an (AudioDevice) -> Boolean function is expected.
 */
package app.calling

import com.twilio.audioswitch.AudioDevice

class EventTypeFilter(
    val setting: Int,
) : (AudioDevice) -> Boolean {

    /**
     * There is one shared instance for each setting from 0 through 4, so callers need not allocate
     * their own filters.
     */
    companion object {
        val instanceOfChatEvent = EventTypeFilter(0)
        val instanceOfSecondEvent = EventTypeFilter(1)
        val instanceOfThirdEvent = EventTypeFilter(2)
        val instanceOfFourthEvent = EventTypeFilter(3)
        val instanceOfFifthEvent = EventTypeFilter(4)
    }

    /**
     * Settings 3 and 4 both match a Bluetooth headset; 1 and any unlisted value match the earpiece.
     */
    override fun invoke(p1: AudioDevice) = when (setting) {
        0 -> p1 is AudioDevice.Speakerphone
        4 -> p1 is AudioDevice.BluetoothHeadset
        3 -> p1 is AudioDevice.BluetoothHeadset
        2 -> p1 is AudioDevice.WiredHeadset
        else -> p1 is AudioDevice.Earpiece
    }
}
