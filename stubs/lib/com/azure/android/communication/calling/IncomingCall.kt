// Stands for Azure Communication Calling's IncomingCall: accepting connects a call with the caller in it.
package com.azure.android.communication.calling

import android.content.Context
import com.azure.android.communication.common.CommunicationIdentifier
import java.util.UUID
import java9.util.concurrent.CompletableFuture

class IncomingCall internal constructor(private val agent: CallAgent, val callerIdentifier: CommunicationIdentifier) {

    val id: String = UUID.randomUUID().toString()
    var isRejected = false
        private set

    fun accept(context: Context, options: AcceptCallOptions): CompletableFuture<Call> {
        // The microphone (unless muted) and, when video is sent, the camera must be granted.
        try {
            PermissionUtility.throwIfNotAppropriatePermissions(context, options.outgoingVideoOptions, options.outgoingAudioOptions)
        } catch (e: CallingCommunicationException) {
            return CompletableFuture<Call>().also { it.completeExceptionally(e) }
        }
        val call = Call(id, agent, options.outgoingVideoOptions)
        agent.onCallStarted(call)
        call.connect(RemoteParticipant(callerIdentifier))
        return CompletableFuture.completedFuture(call)
    }

    fun reject(): CompletableFuture<Void> {
        isRejected = true
        return CompletableFuture.completedFuture(null)
    }
}
