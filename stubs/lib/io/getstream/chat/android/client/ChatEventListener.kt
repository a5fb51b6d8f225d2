// Stands for Stream Chat's ChatEventListener.
package io.getstream.chat.android.client

import io.getstream.chat.android.client.events.ChatEvent

fun interface ChatEventListener<E : ChatEvent> {
    fun onEvent(event: E)
}
