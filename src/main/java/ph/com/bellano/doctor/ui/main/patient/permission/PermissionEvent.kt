package ph.com.bellano.doctor.ui.main.patient.permission

import ph.com.bellano.doctor.data.model.Patient

/**
 * What loading the patient for the consent screen gives.
 */
sealed class PermissionEvent {
    data class PatientLoadSuccess(val patient: Patient) : PermissionEvent()

    /** The patient granted the doctor access to the records. */
    object Granted : PermissionEvent()

    /** The request was withdrawn before the patient granted it. */
    object Denied : PermissionEvent()

    /** The doctor stopped waiting for the grant. */
    object Reset : PermissionEvent()
}

/**
 * The failures of the consent screen.
 */
sealed class PermissionError : PermissionEvent() {
    object PatientLoadFailed : PermissionError()
}
