// Stands for Azure Communication Calling's CallVideoStream: a video stream and its state.
package com.azure.android.communication.calling

import java.util.concurrent.CopyOnWriteArrayList

abstract class CallVideoStream internal constructor(val id: Int) {

    var state: VideoStreamState = VideoStreamState.AVAILABLE
        private set
    private val stateListeners = CopyOnWriteArrayList<VideoStreamStateChangedListener>()

    internal fun addStateListener(listener: VideoStreamStateChangedListener) {
        stateListeners.add(listener)
    }

    internal fun setState(newState: VideoStreamState) {
        if (state != newState) {
            state = newState
            stateListeners.forEach { it.onVideoStreamStateChanged(VideoStreamStateChangedEvent(this)) }
        }
    }
}
