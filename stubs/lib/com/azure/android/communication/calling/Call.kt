// Stands for Azure Communication Calling's Call: a joined call that can send the local camera.
package com.azure.android.communication.calling

import android.content.Context
import java.util.concurrent.CopyOnWriteArrayList
import java9.util.concurrent.CompletableFuture

class Call internal constructor(id: String, agent: CallAgent, videoOptions: OutgoingVideoOptions?) : CommonCall(id, agent) {

    private val videoStreams = CopyOnWriteArrayList<LocalVideoStream>(videoOptions?.outgoingVideoStreams ?: emptyList())

    val localVideoStreams: List<LocalVideoStream>
        get() = videoStreams.toList()

    /**
     * In this stub the stream counts as STARTED at once and the camera is never opened; the only
     * failure is a call that is not CONNECTED.
     */
    fun startVideo(context: Context, stream: LocalVideoStream): CompletableFuture<Void> {
        if (state != CallState.CONNECTED) {
            return CompletableFuture<Void>().also { it.completeExceptionally(IllegalStateException("Call is not connected")) }
        }
        if (!videoStreams.contains(stream)) {
            videoStreams.add(stream)
        }
        stream.setState(VideoStreamState.STARTED)
        return CompletableFuture.completedFuture(null)
    }

    fun stopVideo(context: Context, stream: LocalVideoStream): CompletableFuture<Void> {
        if (videoStreams.remove(stream)) {
            stream.setState(VideoStreamState.STOPPED)
        }
        return CompletableFuture.completedFuture(null)
    }
}
