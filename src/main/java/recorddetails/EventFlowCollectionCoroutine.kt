/*
 * Collects the view model's event stream into the fragment's state collector; a shared flow never
 * completes, so run suspends until cancelled.
 */
package recorddetails

import app.articleedit.event.StateCollector
import kotlinx.coroutines.flow.asSharedFlow
import ph.com.bellano.doctor.ui.main.patient.record.details.PatientRecordDetailsFragment

class EventFlowCollectionCoroutine(
    private val fragment: PatientRecordDetailsFragment
) {
    suspend fun run() {
        fragment.viewModel.events.asSharedFlow().collect(StateCollector(fragment, 10))
    }
}
