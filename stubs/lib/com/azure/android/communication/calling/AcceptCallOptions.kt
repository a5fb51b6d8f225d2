// Stands for Azure Communication Calling's AcceptCallOptions.
package com.azure.android.communication.calling

class AcceptCallOptions {
    var outgoingVideoOptions: OutgoingVideoOptions? = null
    var outgoingAudioOptions: OutgoingAudioOptions? = null
}
