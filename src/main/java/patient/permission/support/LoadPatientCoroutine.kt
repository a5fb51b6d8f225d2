/*
 * Fetches a patient through the view model's repository and reports the outcome on its event flow,
 * as either a loaded view state or a load error.
 */
package patient.permission.support

import ph.com.bellano.doctor.ui.main.patient.permission.PatientPermissionViewModel
import ph.com.bellano.doctor.ui.main.patient.permission.PermissionError

suspend fun loadPatientCoroutine(viewModel: PatientPermissionViewModel, patientId: String) {
    val patient = viewModel.patientRepository.fetchPatient(patientId)
    if (patient != null) {
        viewModel.eventFlow.emit(PatientLoadedViewState(patient))
    } else {
        viewModel.eventFlow.emit(PermissionError.PatientLoadFailed)
    }
}
