/*
 * Fetches a patient by id and announces it to the fragment through the view model's shared flow.
 */
package patientrecord.list.flows

import ph.com.bellano.doctor.ui.main.patient.record.list.PatientRecordListViewModel

suspend fun PatientLoader(
    viewModel: PatientRecordListViewModel,
    patientId: String
) {
    // A null fetch result emits nothing, so the screen keeps its current patient info.
    viewModel.patientRepository.fetchPatient(patientId)?.let { patient ->
        viewModel.sharedFlow.emit(PatientLoadedViewState(patient))
    }
}
