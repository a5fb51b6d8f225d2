/*
 * Passes each view model event to a StateCollector bound to the dialog; a shared flow never
 * completes, so observe ends only by cancellation.
 */
package app.hilt.incoming

import app.ui.state.StateCollector
import kotlinx.coroutines.flow.asSharedFlow
import ph.com.bellano.doctor.ui.communication.incoming.IncomingCallDialogFragment

class CallStateObserver(private val fragment: IncomingCallDialogFragment) {

    suspend fun observe() {
        fragment
            .viewModel
            .events
            .asSharedFlow()
            .collect(StateCollector(fragment, 13))
    }
}
