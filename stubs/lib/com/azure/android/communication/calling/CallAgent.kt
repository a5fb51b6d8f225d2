// Stands for Azure Communication Calling's CallAgent: hands incoming calls to its listeners; ring() is the remote side's entry.
package com.azure.android.communication.calling

import com.azure.android.communication.common.CommunicationIdentifier
import java.util.concurrent.CopyOnWriteArrayList

class CallAgent internal constructor(val callClient: CallClient) {

    private val incomingCallListeners = CopyOnWriteArrayList<IncomingCallListener>()
    private val calls = CopyOnWriteArrayList<CommonCall>()
    var isDisposed = false
        private set

    fun addOnIncomingCallListener(listener: IncomingCallListener) {
        incomingCallListeners.add(listener)
    }

    fun removeOnIncomingCallListener(listener: IncomingCallListener) {
        incomingCallListeners.remove(listener)
    }

    fun getCalls(): List<CommonCall> = calls.toList()

    /** A caller rings this agent: the incoming call goes to every listener. */
    fun ring(caller: CommunicationIdentifier): IncomingCall {
        check(!isDisposed) { "CallAgent is disposed" }
        val incomingCall = IncomingCall(this, caller)
        incomingCallListeners.forEach { it.onIncomingCall(incomingCall) }
        return incomingCall
    }

    internal fun onCallStarted(call: CommonCall) {
        calls.add(call)
    }

    internal fun onCallEnded(call: CommonCall) {
        calls.remove(call)
    }

    fun dispose() {
        calls.forEach { it.hangUp() }
        calls.clear()
        incomingCallListeners.clear()
        isDisposed = true
    }
}
