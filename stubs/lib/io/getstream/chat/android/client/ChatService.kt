// Stands for Stream's chat service (no host here): channels, messages and devices kept in memory for every client of the process.
package io.getstream.chat.android.client

import io.getstream.chat.android.models.Channel
import io.getstream.chat.android.models.Device
import io.getstream.chat.android.models.Message
import java.util.concurrent.ConcurrentHashMap
import java.util.concurrent.CopyOnWriteArrayList

internal object ChatService {

    val channels = ConcurrentHashMap<String, Channel>()
    val messages = ConcurrentHashMap<String, CopyOnWriteArrayList<Message>>()
    val devices = ConcurrentHashMap<String, CopyOnWriteArrayList<Device>>()
    val clients = CopyOnWriteArrayList<ChatClient>()

    fun messagesOf(cid: String): CopyOnWriteArrayList<Message> = messages.getOrPut(cid) { CopyOnWriteArrayList() }
}
