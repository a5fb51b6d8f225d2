package ph.com.bellano.doctor.ui.main.patient.permission

import ph.com.bellano.doctor.data.model.Patient

/**
 * What loading the patient for the consent screen gives.
 */
sealed class PermissionEvent {
    data class PatientLoadSuccess(val patient: Patient) : PermissionEvent()
}

/**
 * The failures of the consent screen.
 */
sealed class PermissionError : PermissionEvent() {
    object PatientLoadFailed : PermissionError()
}
