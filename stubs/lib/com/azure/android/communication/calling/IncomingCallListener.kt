// Stands for Azure Communication Calling's IncomingCallListener.
package com.azure.android.communication.calling

fun interface IncomingCallListener {
    fun onIncomingCall(incomingCall: IncomingCall)
}
