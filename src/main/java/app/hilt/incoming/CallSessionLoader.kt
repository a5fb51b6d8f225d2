/*
 * Streams one appointment's updates into the incoming-call view model, then marks that appointment
 * active.
 */
package app.hilt.incoming

import app.ui.state.StateCollector
import ph.com.bellano.doctor.ui.communication.incoming.IncomingCallViewModel

class CallSessionLoader(
    private val viewModel: IncomingCallViewModel,
    private val sessionId: String
) {

    suspend fun load() {
        viewModel
            .appointmentRepository
            .observeAppointment(sessionId)
            .collect(StateCollector(viewModel, 14))
        // This runs only after collect returns, so it waits for the flow to complete and is
        // skipped if collection throws.
        viewModel.appointmentRepository.setActive(sessionId, true)
    }
}
