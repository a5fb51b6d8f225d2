// Stands for Azure Communication Calling's VideoStreamStateChangedListener.
package com.azure.android.communication.calling

fun interface VideoStreamStateChangedListener {
    fun onVideoStreamStateChanged(event: VideoStreamStateChangedEvent)
}
