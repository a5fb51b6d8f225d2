// Stands for Azure Communication Calling's OutgoingVideoOptions: the video streams sent from the start.
package com.azure.android.communication.calling

class OutgoingVideoOptions {
    var outgoingVideoStreams: List<LocalVideoStream> = emptyList()
}
