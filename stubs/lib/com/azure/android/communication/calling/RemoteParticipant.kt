// Stands for Azure Communication Calling's RemoteParticipant; startVideo()/stopVideo() are the remote side's entries.
package com.azure.android.communication.calling

import com.azure.android.communication.common.CommunicationIdentifier
import java.util.concurrent.CopyOnWriteArrayList

class RemoteParticipant(val identifier: CommunicationIdentifier) {

    private val videoStreams = CopyOnWriteArrayList<RemoteVideoStream>()
    private val videoStreamStateListeners = CopyOnWriteArrayList<VideoStreamStateChangedListener>()
    private var nextStreamId = 1

    val incomingVideoStreams: List<RemoteVideoStream>
        get() = videoStreams.toList()

    fun addOnVideoStreamStateChangedListener(listener: VideoStreamStateChangedListener) {
        videoStreamStateListeners.add(listener)
        videoStreams.forEach { it.addStateListener(listener) }
    }

    fun removeOnVideoStreamStateChangedListener(listener: VideoStreamStateChangedListener) {
        videoStreamStateListeners.remove(listener)
    }

    /** The participant turns on a camera: a new stream arrives, available and then started. */
    fun startVideo(): RemoteVideoStream {
        val stream = RemoteVideoStream(nextStreamId++)
        videoStreamStateListeners.forEach { stream.addStateListener(it) }
        videoStreams.add(stream)
        videoStreamStateListeners.forEach { it.onVideoStreamStateChanged(VideoStreamStateChangedEvent(stream)) }
        stream.setState(VideoStreamState.STARTED)
        return stream
    }

    /** The participant turns the camera off: its stream stops and is no longer available. */
    fun stopVideo(stream: RemoteVideoStream) {
        stream.setState(VideoStreamState.STOPPED)
        videoStreams.remove(stream)
        stream.setState(VideoStreamState.NOT_AVAILABLE)
    }
}
