/*
 * Completion callback for call setup. Setting 0 expects a Call; any other setting expects a
 * CallAgent. Either way it stores the result on the manager, shows the waiting view and registers
 * the listeners that drive later events.
 */
package app.calling

import com.azure.android.communication.calling.Call
import com.azure.android.communication.calling.CallAgent
import kotlinx.coroutines.launch

class CallStartCallback(
    val manager: ConsultationCallViewModel2,
    val appointmentId: String,
    val setting: Int,
) : (Any?, Any?) -> Unit {

    override fun invoke(
        p1: Any?,
        p2: Any?,
    ) {
        when (setting) {
            0 -> {
                // A null result returns at once, leaving all manager state unchanged.
                val call = p1 as Call? ?: return
                // This assignment must come first, because the id read and both listener
                // registrations below go through manager.call.
                manager.call = call

                manager.callController?.showWaiting()
                val id = manager.call!!.id
                // The call id is saved in the manager's scope with the appointment id as thread
                // id, and it is not awaited.
                manager.scope.launch {
                    ParticipantIdSaveJob(
                        participantId = id,
                        participantIdHolder = manager,
                        threadId = appointmentId,
                    ).run()
                }
                manager.call!!.addOnStateChangedListener(CallPropertyListener(manager, 0))
                manager.call!!.addOnTotalParticipantCountChangedListener(CallPropertyListener(manager, 1))
            }

            else -> {
                val callAgent = p1 as CallAgent? ?: return
                manager.callAgent = callAgent

                manager.callController?.showWaiting()
                // Each later incoming call on this agent is routed to IncomingCallHandler.
                manager.callAgent!!.addOnIncomingCallListener(
                    IncomingCallHandler(
                        manager = manager,
                        appointmentId = appointmentId,
                    )
                )
            }
        }
    }
}
