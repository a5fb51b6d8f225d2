/*
 * Signs the record with its id through the appointment repository, passing null for both other
 * arguments. Ready is emitted before the call, then Idle and Empty after it, in that order.
 */
package brametix

import ph.com.bellano.doctor.ui.clinicalnote.record.RecordViewModel

class RecordLoader(val viewModel: RecordViewModel, val recordId: String) {
    suspend fun load() {
        viewModel.eventFlow.emit(PatientDetailsReadyState.INSTANCE)
        viewModel.appointmentRepository.signDocument(recordId, null, null)
        viewModel.eventFlow.emit(PatientDetailsIdleState.INSTANCE)
        viewModel.eventFlow.emit(PatientDetailsEmptyState.INSTANCE)
    }
}
