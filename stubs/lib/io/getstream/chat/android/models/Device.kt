// Stands for Stream Chat's Device model: a push token registered for the user.
package io.getstream.chat.android.models

data class Device(
    val token: String,
    val pushProvider: PushProvider,
    val providerName: String?,
)
