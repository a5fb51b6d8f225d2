// Stands for Stream's Firebase push delegate: registers the Firebase token as the connected chat user's device.
package io.getstream.android.push.firebase

import io.getstream.chat.android.client.ChatClient
import io.getstream.chat.android.models.Device
import io.getstream.chat.android.models.PushProvider

object FirebaseMessagingDelegate {

    /** Throws IllegalStateException when no ChatClient was built. */
    @JvmStatic
    fun registerFirebaseToken(token: String, providerName: String) {
        ChatClient.instance().addDevice(Device(token, PushProvider.FIREBASE, providerName)).enqueue()
    }
}
