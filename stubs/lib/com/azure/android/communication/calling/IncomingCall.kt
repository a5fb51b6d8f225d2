// Stands for Azure Communication Calling's IncomingCall: accepting connects a call with the caller in it.
package com.azure.android.communication.calling

import android.content.Context
import android.os.Handler
import android.os.Looper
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
        // The caller (camera on) joins shortly after the call is handed back, as a real call connects
        // after accept() completes, so the app's state listeners are attached by then.
        Handler(Looper.getMainLooper()).postDelayed({ call.connect(RemoteParticipant(callerIdentifier).also { it.startVideo() }) }, 500)
        return CompletableFuture.completedFuture(call)
    }

    fun reject(): CompletableFuture<Void> {
        isRejected = true
        return CompletableFuture.completedFuture(null)
    }
}
