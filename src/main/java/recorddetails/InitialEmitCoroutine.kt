/*
 * Emits the single loading-state instance, marking a record load as started before any data
 * arrives.
 */
package recorddetails

import ph.com.bellano.doctor.ui.main.patient.record.details.PatientRecordDetailsViewModel

class InitialEmitCoroutine(
    private val viewModel: PatientRecordDetailsViewModel
) {
    suspend fun run() {
        viewModel.events.emit(RecordLoadingState.INSTANCE)
    }
}
