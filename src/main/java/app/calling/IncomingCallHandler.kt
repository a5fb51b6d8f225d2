/*
 * Accepts incoming calls in the manager's scope only while no call is active. A call that arrives
 * during an active one is left untouched: it is neither accepted nor declined.
 */
package app.calling

import com.azure.android.communication.calling.IncomingCall
import com.azure.android.communication.calling.IncomingCallListener
import kotlinx.coroutines.launch

class IncomingCallHandler(
    val manager: ConsultationCallViewModel2,
    val appointmentId: String,
) : IncomingCallListener {

    override fun onIncomingCall(incomingCall: IncomingCall) {
        if (!manager.isInCall()) {
            manager.scope.launch {
                AcceptCallCoroutine(
                    incomingCall = incomingCall,
                    manager = manager,
                    appointmentId = appointmentId,
                )
            }
        }
    }
}
