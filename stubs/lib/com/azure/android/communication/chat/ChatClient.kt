// Stands for Azure Communication Chat's ChatClient: opens the one thread of a set of participants, kept in this process.
package com.azure.android.communication.chat

import java.util.UUID
import java.util.concurrent.ConcurrentHashMap

class ChatClient(val token: String) {

    init {
        require(token.isNotBlank()) { "token is required" }
    }

    /** The thread of these participants: made on the first call, the same thread afterwards. */
    fun createChatThread(topic: String, participantIds: List<String>): ChatThreadClient {
        require(participantIds.none { it.isBlank() }) { "participant id is required" }
        return threads.getOrPut(participantIds.toSortedSet().joinToString(",")) {
            ChatThreadClient(UUID.randomUUID().toString(), topic)
        }
    }

    companion object {
        private val threads = ConcurrentHashMap<String, ChatThreadClient>()
    }
}
