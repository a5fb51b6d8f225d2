package app.calling

import audio.AudioDevice
import audio.ConnectionEvent
import audio.NewMessageEvent
import audio.ReadEvent
import audio.TypingEvent

class EventTypeFilter(
    val setting: Int,
) : (AudioDevice) -> Boolean {

    companion object {
        val instanceOfChatEvent = EventTypeFilter(0)
        val instanceOfSecondEvent = EventTypeFilter(1)
        val instanceOfThirdEvent = EventTypeFilter(2)
        val instanceOfFourthEvent = EventTypeFilter(3)
        val instanceOfFifthEvent = EventTypeFilter(4)
    }

    /**
     * Settings 3 and 4 both match ReadEvent; 1 and any unlisted value match NewMessageEvent.
     */
    override fun invoke(p1: AudioDevice) = when (setting) {
        0 -> p1 is ConnectionEvent
        4 -> p1 is ReadEvent
        3 -> p1 is ReadEvent
        2 -> p1 is TypingEvent
        else -> p1 is NewMessageEvent
    }
}
