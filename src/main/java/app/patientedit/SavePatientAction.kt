package app.patientedit

import app.coroutine.NetworkUtils
import ph.com.bellano.doctor.ui.patient.edit.PatientEditViewModel
import java.time.LocalDate

internal class SavePatientAction(
  private val viewModel: PatientEditViewModel,
  private val patientId: String,
  private val firstName: String,
  private val middleName: String,
  private val lastName: String,
  private val gender: String,
  private val birthdate: LocalDate?,
) {

  /**
   * The saving marker (MarkerFirst) is emitted both before and after the lookup, followed by
   * exactly one success (MarkerSecond) or failure (MarkerThird) event.
   */
  suspend fun execute() {
    viewModel.events.emit(MarkerFirst.instance)
    val patient = NetworkUtils.runOrNull { viewModel.patientRepository.searchPatient(
      id = patientId,
      firstName = firstName,
      middleName = middleName,
      lastName = lastName,
      // The screen has no suffix field: none is sent, so the stored suffix is kept.
      suffix = null,
      birthdate = birthdate
    ) }
    viewModel.events.emit(MarkerFirst.instance)
    // A failed call or a null result from searchPatient is reported as a failed save.
    if (patient != null) {
      viewModel.events.emit(MarkerSecond.instance)
    } else {
      viewModel.events.emit(MarkerThird.instance)
    }
  }

}
