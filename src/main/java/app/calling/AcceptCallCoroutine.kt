/*
 * Accepts an incoming call with default outgoing video options, then passes the resulting call and
 * error to CallStartCallback with setting 0, which stores the call and registers its listeners.
 */
package app.calling

import com.azure.android.communication.calling.AcceptCallOptions
import com.azure.android.communication.calling.IncomingCall
import com.azure.android.communication.calling.OutgoingVideoOptions

suspend fun AcceptCallCoroutine(
    incomingCall: IncomingCall,
    manager: ConsultationCallViewModel2,
    appointmentId: String,
) {
    // The function returns once accept is issued; the callback runs later, when the future
    // completes.
    incomingCall.accept(
        manager.context,
        AcceptCallOptions().apply {
            outgoingVideoOptions = OutgoingVideoOptions()
        },
    ).whenComplete { call, error ->
        CallStartCallback(
            manager = manager,
            appointmentId = appointmentId,
            setting = 0,
        )(call, error)
    }
}
