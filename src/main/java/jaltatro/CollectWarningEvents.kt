/*
 * Feeds each view model event to a StateCollector for this fragment; suspends until cancelled.
 */
package jaltatro

import kotlinx.coroutines.flow.asSharedFlow
import ph.com.bellano.doctor.ui.clinicalnote.warning.JaltaTroDialogFragment
import app.ui.state.StateCollector

suspend fun JaltaTroDialogFragment.collectWarningEvents() {
    viewModel.eventFlow.asSharedFlow().collect(
        StateCollector(this, 9)
    )
}
