// Stands for Azure Communication Chat's ChatThreadClient: keeps the thread's messages and hands each new one to the participants listening.
package com.azure.android.communication.chat

import java.time.OffsetDateTime
import java.util.UUID
import kotlinx.coroutines.flow.MutableSharedFlow
import kotlinx.coroutines.flow.SharedFlow
import kotlinx.coroutines.flow.asSharedFlow

class ChatThreadClient internal constructor(val chatThreadId: String, val topic: String) {

    private val messageFlow = MutableSharedFlow<ChatMessage>(replay = Int.MAX_VALUE)

    /** Every message of the thread, the earlier ones first, then each new one as it is sent. */
    val messages: SharedFlow<ChatMessage> = messageFlow.asSharedFlow()

    fun sendMessage(content: String, senderId: String, createdOn: OffsetDateTime = OffsetDateTime.now()): String {
        val message = ChatMessage(UUID.randomUUID().toString(), content, senderId, createdOn)
        messageFlow.tryEmit(message)
        return message.id
    }
}
