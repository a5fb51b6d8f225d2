package app.patient.history

import kotlinx.coroutines.flow.asSharedFlow
import kotlinx.coroutines.flow.collectLatest
import ph.com.bellano.doctor.ui.history.profile.PatientProfileHistoryFragment

/** Collects the ViewModel event flow, handing only the latest event to the binder. */
internal class ProfileStateCollector(private val fragment: PatientProfileHistoryFragment) {
    /**
     * Suspends for as long as the flow is collected; a newer event cancels binder work still
     * running for the previous one.
     */
    suspend fun collect() =
        PatientProfileBinder(fragment).let { binder ->
            fragment.viewModel.events.asSharedFlow().collectLatest { if (it is PatientProfileHistoryViewState) binder.bind(it) }
        }
}
