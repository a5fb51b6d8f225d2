// Stands for Azure Communication Calling's CommonCall: a call's state, participants, mute and hang-up, with their listeners.
package com.azure.android.communication.calling

import android.content.Context
import java.util.concurrent.CopyOnWriteArrayList
import java9.util.concurrent.CompletableFuture

open class CommonCall internal constructor(val id: String, internal val agent: CallAgent) {

    var state: CallState = CallState.CONNECTING
        private set
    private val participants = CopyOnWriteArrayList<RemoteParticipant>()
    private val stateChangedListeners = CopyOnWriteArrayList<PropertyChangedListener>()
    private val participantCountListeners = CopyOnWriteArrayList<PropertyChangedListener>()
    private val mutedChangedListeners = CopyOnWriteArrayList<PropertyChangedListener>()

    var isOutgoingAudioMuted = false
        private set

    val remoteParticipants: List<RemoteParticipant>
        get() = participants.toList()

    val totalParticipantCount: Int
        get() = participants.size + 1

    fun addOnStateChangedListener(listener: PropertyChangedListener) {
        stateChangedListeners.add(listener)
    }

    fun removeOnStateChangedListener(listener: PropertyChangedListener) {
        stateChangedListeners.remove(listener)
    }

    fun addOnTotalParticipantCountChangedListener(listener: PropertyChangedListener) {
        participantCountListeners.add(listener)
    }

    fun removeOnTotalParticipantCountChangedListener(listener: PropertyChangedListener) {
        participantCountListeners.remove(listener)
    }

    fun addOnOutgoingAudioStateChangedListener(listener: PropertyChangedListener) {
        mutedChangedListeners.add(listener)
    }

    fun muteOutgoingAudio(context: Context): CompletableFuture<Void> {
        if (!isOutgoingAudioMuted) {
            isOutgoingAudioMuted = true
            mutedChangedListeners.forEach { it.onPropertyChanged(PropertyChangedEvent()) }
        }
        return CompletableFuture.completedFuture(null)
    }

    fun unmuteOutgoingAudio(context: Context): CompletableFuture<Void> {
        if (isOutgoingAudioMuted) {
            isOutgoingAudioMuted = false
            mutedChangedListeners.forEach { it.onPropertyChanged(PropertyChangedEvent()) }
        }
        return CompletableFuture.completedFuture(null)
    }

    /**
     * In this stub the call goes straight to DISCONNECTING and then DISCONNECTED, and the future
     * completes at once; in the real SDK the future completes only after the service has ended the
     * call.
     */
    fun hangUp(): CompletableFuture<Void> {
        if (state != CallState.DISCONNECTED) {
            setState(CallState.DISCONNECTING)
            participants.clear()
            agent.onCallEnded(this)
            setState(CallState.DISCONNECTED)
        }
        return CompletableFuture.completedFuture(null)
    }

    internal fun connect(caller: RemoteParticipant) {
        setState(CallState.CONNECTED)
        addRemoteParticipant(caller)
    }

    /** Another participant joins the call. */
    fun addRemoteParticipant(participant: RemoteParticipant) {
        participants.add(participant)
        participantCountListeners.forEach { it.onPropertyChanged(PropertyChangedEvent()) }
    }

    /** A participant leaves; the call ends when the last one has left. */
    fun removeRemoteParticipant(participant: RemoteParticipant) {
        if (participants.remove(participant)) {
            participantCountListeners.forEach { it.onPropertyChanged(PropertyChangedEvent()) }
            if (participants.isEmpty()) {
                hangUp()
            }
        }
    }

    private fun setState(newState: CallState) {
        if (state != newState) {
            state = newState
            stateChangedListeners.forEach { it.onPropertyChanged(PropertyChangedEvent()) }
        }
    }
}
