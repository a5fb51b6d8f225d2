// Stands for Azure Communication Calling's OutgoingAudioOptions: whether the call starts muted.
package com.azure.android.communication.calling

class OutgoingAudioOptions {
    var isMuted: Boolean = false
}
