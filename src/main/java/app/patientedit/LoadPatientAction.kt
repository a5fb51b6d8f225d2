/*
 * Fetches a patient by id through the view model's repository and emits a loaded event, emitting
 * nothing when none is found.
 */
package app.patientedit

import ph.com.bellano.doctor.ui.patient.edit.PatientEditViewModel

internal class LoadPatientAction(
  private val viewModel: PatientEditViewModel,
  private val patientId: String,
) {

  suspend fun execute() {
    val patient = viewModel.patientRepository.fetchPatient(patientId)
    if (patient != null) {
      viewModel.events.emit(PatientDetailLoadedViewState(patient))
    }
  }

}
