// Stands for Azure Communication Chat's ChatMessage: one text message of a thread.
package com.azure.android.communication.chat

import java.time.OffsetDateTime

class ChatMessage(val id: String, val content: String, val senderId: String, val createdOn: OffsetDateTime)
