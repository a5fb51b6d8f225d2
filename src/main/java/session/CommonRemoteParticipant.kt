package session

/**
 * The patient's side of the call: whether their video stream is available.
 */
interface CommonRemoteParticipant {

    interface CommonRemoteParticipantListener {
        fun onVideoStreamStateChanged(state: Boolean)
    }
}
