package session

import com.azure.android.communication.calling.CommonCall

/**
 * The call's connection as the call screen follows it: a call created, connected, ended or put on
 * hold.
 */
interface CommonCallConnection {

    interface CallConnectionListener {
        fun onCallCreated(call: CommonCall?)
        fun onCallConnected()
        fun onCallEnded()
        fun onCallOnHold()
        fun onScreenShareParticipantCreated(screenShareRemoteParticipant: CommonRemoteParticipant?)
        fun onAudioMuteStateChanged(identifier: String?, isMuted: Boolean)
    }
}
